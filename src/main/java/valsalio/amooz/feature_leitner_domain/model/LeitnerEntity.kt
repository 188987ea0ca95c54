/*
 * Holds a lexeme's Leitner record, where only the id, type and state are non-null and every other
 * value may be missing.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LeitnerEntity(
    val lexemeId: Int,
    val text: String?,
    val lexemeType: LexemeTypeEntity,
    val easiness: Float?,
    val delay: Int?,
    val lastStudyDate: String?,
    val lastStudyXp: Float?,
    val addedDate: Long?,
    val lexemeState: LexemeStateEntity,
    val comment: String?,
)
