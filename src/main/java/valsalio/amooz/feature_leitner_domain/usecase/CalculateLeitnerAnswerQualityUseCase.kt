/*
 * Maps what the user did in the review modal to a quality from 1 to 5.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import valsalio.amooz.feature_leitner_domain.model.LexemeModalEntity

class CalculateLeitnerAnswerQualityUseCase @Inject constructor() {
    operator fun invoke(modal: LexemeModalEntity): Int {
        val answerQuality = when {
            // Branch order decides the grade: forgot but viewed the meaning and an example gives
            // 1; forgot and viewed only a comment gives 2; remembered and viewed both meaning and
            // example gives 3, because the meaning check comes first; forgot and viewed nothing
            // falls to else and gives 1.
            !modal.remembered && (modal.meaningViewed && (modal.exampleViewed || modal.commentViewed || modal.dictionaryViewed)) -> 1
            !modal.remembered && (modal.meaningViewed || modal.exampleViewed || modal.commentViewed) -> 2
            modal.remembered && (modal.meaningViewed || modal.dictionaryViewed) -> 3
            modal.remembered && (modal.exampleViewed || modal.commentViewed) -> 4
            modal.remembered -> 5
            else -> 1 // Catch any unexpected combinations
        }
        return answerQuality
    }
}
