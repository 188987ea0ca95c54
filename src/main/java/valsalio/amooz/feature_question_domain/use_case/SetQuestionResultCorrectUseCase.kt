/*
 * Builds a check result that marks an answer as accepted, with correctAnswer and animation both
 * left empty.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity

class SetQuestionResultCorrectUseCase @Inject constructor() {
    operator fun invoke() = QuestionCheckResultEntity(accepted = true, correctAnswer = "", animation = "")
}
