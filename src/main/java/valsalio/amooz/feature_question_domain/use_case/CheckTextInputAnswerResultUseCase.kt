/*
 * Grades free text against the acceptable answers, using a Levenshtein tolerance sized by the
 * input's own length. The input is returned alongside the grader's matched answer and wrong-word
 * positions.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckTextInputAnswerResultUseCase @Inject constructor(
    private val grader: Grader,
) {
    suspend operator fun invoke(
        acceptableAnswers: List<String>?,
        userInputText: String?,
    ): QuestionCheckResultEntity {
        // A null input is graded as an empty string with length 0, and a null answer list as
        // empty.
        val userInputTextOrEmpty = userInputText ?: ""
        val grade = grader.gradeAcceptable(
            input = userInputTextOrEmpty,
            acceptableInputs = acceptableAnswers.orEmpty(),
            gradeType = GradeType.Levenshtein(
                inputLen = userInputTextOrEmpty.length,
            )
        )
        // Only the acceptance flag differs between the two branches; the other fields are passed
        // the same way.
        return if (grade.accepted) QuestionCheckResultEntity(
            accepted = true,
            userInputTextOrEmpty,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
        else QuestionCheckResultEntity(
            accepted = false,
            userInputTextOrEmpty,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
    }
}
