/*
 * Rebuilds a typed fill-in sentence from its segments and grades it with a Levenshtein tolerance
 * sized by the total length of the input slots. Fixed segments are cut from finalText, and input
 * slots take the user's entries in order.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.TextInputModeEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckCompleteSentenceWithTypeAnswerUseCase @Inject constructor(
    private val grader: Grader,
) {
    suspend operator fun invoke(
        finalText: String,
        acceptableAnswers: List<String>,
        question: List<TextInputModeEntity>,
        userInputSentenceWithType: List<String>,
    ): QuestionCheckResultEntity {
        var index = 0
        var userInputText = ""
        // Segments are walked by start offset, and each input slot uses the next typed entry. In
        // each entry, space pairs are collapsed once and trailing spaces are dropped, so three
        // spaces become two. A missing entry adds nothing.
        question.sortedBy { it.from }.forEach {
            userInputText += if (it.isInputMode) userInputSentenceWithType.getOrNull(
                index++
            )?.replace("  ", " ")?.trimEnd() ?: ""
            else finalText.substring(it.from, it.to)
        }
        // total length of the input slots of the sentence
        val inputLength = question.filter { it.isInputMode }.sumOf { it.to - it.from }
        val grade = grader.gradeAcceptable(
            input = userInputText,
            acceptableInputs = acceptableAnswers,
            gradeType = GradeType.Levenshtein(
                inputLen = inputLength,
            ),
        )
        // When accepted, the matched answer is reported in place of the typed text. On failure,
        // the raw entry list is also passed on as text.
        return if (grade.accepted) QuestionCheckResultEntity(
            accepted = true,
            grade.acceptedInput,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
        )
        else QuestionCheckResultEntity(
            accepted = false,
            userInputText,
            grade.acceptedInput,
            grade.wrongAcceptableWordsPositions,
            userInputSentenceWithType.toString(),
        )
    }
}
