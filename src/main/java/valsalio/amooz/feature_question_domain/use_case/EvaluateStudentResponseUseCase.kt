/*
 * Suspends while the questions repository evaluates a student's answer body and returns its
 * Response of String, forwarding the body and track tag exactly as given.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class EvaluateStudentResponseUseCase @Inject constructor(
    private val repository: QuestionsRepository
){
    suspend operator fun invoke(body: StudentAnswerBodyEntity, trackTag: String): Response<String> = repository.evaluateStudentResponse(body, trackTag)
}
