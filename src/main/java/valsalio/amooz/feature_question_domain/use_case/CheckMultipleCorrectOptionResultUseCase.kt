/*
 * Checks a multi-select answer and reports the selected and correct texts as comma-joined strings,
 * skipping choices that have no text.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity

class CheckMultipleCorrectOptionResultUseCase @Inject constructor() {
    operator fun invoke(
        selectedItems: List<QuestionChoiceEntity>?,
        correctItems: List<QuestionChoiceEntity>?,
    ): QuestionCheckResultEntity {
        // The answer is correct only when the counts match and the selection holds every correct
        // item, for example 2 selected, 2 correct, both matched. A null selection is always wrong.
        val isCorrect = selectedItems?.size == correctItems?.size &&
                selectedItems?.containsAll(correctItems ?: emptyList()) == true
        return QuestionCheckResultEntity(
            isCorrect,
            selectedItems?.mapNotNull { it.text }?.joinToString(","),
            correctItems?.mapNotNull { it.text }?.joinToString(","),
        )
    }
}
