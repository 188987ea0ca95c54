/*
 * Grades a sentence built from picked options. The picked words are joined with single spaces and
 * handed to the grader along with the acceptable answers. The grade is then wrapped in a check
 * result that keeps the joined text.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckCompleteSentenceWithOptionsAnswerUseCase @Inject constructor(
    private val grader: Grader,
) {
    suspend operator fun invoke(
        acceptableAnswers: List<String>?,
        userInputSentenceWithOptions: List<String>?,
    ): QuestionCheckResultEntity {
        val userInputText = userInputSentenceWithOptions?.joinToString(" ") ?: ""
        val grade = grader.gradeAcceptable(
            input = userInputText,
            acceptableInputs = acceptableAnswers.orEmpty(),
        )
        return if (grade.accepted) QuestionCheckResultEntity(
            accepted = true,
            userInputText,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
        else QuestionCheckResultEntity(
            accepted = false,
            userInputText,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
    }
}
