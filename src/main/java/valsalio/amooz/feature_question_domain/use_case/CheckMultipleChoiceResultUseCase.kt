/*
 * Checks a single-choice answer by the selected choice's own flag and reports its text next to the
 * first choice flagged correct.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity

class CheckMultipleChoiceResultUseCase @Inject constructor() {
    operator fun invoke(
        choices: List<QuestionChoiceEntity>?,
        selectedItem: QuestionChoiceEntity?,
    ): QuestionCheckResultEntity {
        // Comparing with true makes a missing selection count as wrong.
        val isCorrect = selectedItem?.isCorrectChoice == true
        return QuestionCheckResultEntity(
            isCorrect,
            selectedItem?.text,
            choices?.find { it.isCorrectChoice }?.text,
        )
    }
}
