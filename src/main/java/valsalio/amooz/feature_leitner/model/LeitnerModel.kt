/*
 * Holds one lexeme's Leitner study record, with yes/no checks derived from its state, easiness and
 * last study date.
 */
package valsalio.amooz.feature_leitner.model

import java.time.LocalDate

data class LeitnerModel(
    val lexemeId: Int,
    val text: String?,
    val lexemeType: LexemeTypeModel,
    val easiness: Float?,
    val leitnerEasiness: LeitnerEasinessModel,
    val delay: Int?,
    val lastStudyDate: String?,
    val lastStudyXp: Float?,
    val addedDate: Long?,
    val nextStudyRemainingDays: Int?,
    val lexemeState: LexemeStateModel,
    val comment: String?,
){
    /**
     * Graduated words count as in Leitner, not only ones still being learned.
     */
    fun inLeitner() = lexemeState == LexemeStateModel.learning_with_leitner || lexemeState == LexemeStateModel.graduated
    fun needReview() = leitnerEasiness == LeitnerEasinessModel.weak && lexemeState == LexemeStateModel.learning_with_leitner
    /**
     * Matches only when lastStudyDate holds today's local date as ISO yyyy-MM-dd text; null never
     * matches.
     */
    fun isReviewedToday() = lastStudyDate == LocalDate.now().toString()
}
