/*
 * Grades a name answer made of a picked choice word followed by typed text. The Levenshtein
 * tolerance is sized by the typed part only.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckNameAnswerResultUseCase @Inject constructor(
    private val grader: Grader,
) {
    suspend operator fun invoke(
        selectedItem: QuestionChoiceEntity?,
        acceptableAnswers: List<String>?,
        userInputText: String?,
    ): QuestionCheckResultEntity {
        val choiceWord = selectedItem?.text ?: ""
        // Missing parts become empty and the join is trimmed. Choice "the" with text "river" gives
        // "the river", and no choice gives just "river".
        val fullUserInputText = "$choiceWord ${userInputText ?: ""}".trim()
        val grade = grader.gradeAcceptable(
            input = fullUserInputText,
            acceptableInputs = acceptableAnswers.orEmpty(),
            gradeType = GradeType.Levenshtein(
                inputLen = userInputText?.length ?: 0,
            )
        )
        return if (grade.accepted) QuestionCheckResultEntity(
            accepted = true,
            fullUserInputText,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
        else QuestionCheckResultEntity(
            accepted = false,
            fullUserInputText,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
    }
}
