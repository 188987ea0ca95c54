/*
 * Grades a fill-in-the-blank sentence the user typed. It rebuilds the full sentence from the
 * question segments, filling each input segment with the typed words in order. It then grades the
 * sentence against the acceptable answers with Levenshtein tolerance. The result holds the
 * untrimmed sentence, the grader's matched answer and the wrong-word positions, plus the raw input
 * list when the answer is rejected.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.TextInputModeEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckCompleteSentenceSpellAnswerUseCase @Inject constructor(
    private val grader: Grader,
) {
    suspend operator fun invoke(
        questionPhrase: String?,
        inputLen: Int?,
        acceptableAnswers: List<String>?,
        question: List<TextInputModeEntity>,
        userInputSpell: List<String>,
    ): QuestionCheckResultEntity {
        // Counts the inputs used so far; because segments are sorted by from, the nth input
        // segment gets the nth typed string.
        var index = 0
        // Rebuild the sentence: user input for input parts, original text for the rest
        val userAnswerText = question.sortedBy { it.from }.map {
            if (it.isInputMode) {
                // A missing input becomes an empty string; for example, three input segments with
                // two typed words leave the third blank instead of failing.
                userInputSpell.getOrNull(index++) ?: ""
            } else {
                // Non-input segments copy questionPhrase between from and to; substring throws if
                // those bounds fall outside the phrase.
                questionPhrase?.substring(it.from, it.to) ?: ""
            }
        }.joinToString("")
        // Without a list, the question phrase is the only acceptable answer, or an empty string
        // when the phrase is null too.
        val acceptableAnswers = acceptableAnswers ?: listOf(questionPhrase ?: "")
        // Only the trimmed answer is graded; userAnswer keeps the untrimmed text.
        val result = grader.gradeAcceptable(
            input = userAnswerText.trim(),
            acceptableInputs = acceptableAnswers,
            gradeType = GradeType.Levenshtein(inputLen = inputLen)
        )
        return if (result.accepted){
            QuestionCheckResultEntity(
                accepted = true,
                userAnswer = userAnswerText,
                correctAnswer = result.acceptedInput,
                wrongAcceptableWordsPositions = result.wrongAcceptableWordsPositions,
            )
        }else{
            // userRawAnswer uses List.toString, so it holds the bracketed, comma-separated inputs,
            // for example [I, am].
            QuestionCheckResultEntity(
                accepted = false,
                userAnswer = userAnswerText,
                correctAnswer = result.acceptedInput,
                wrongAcceptableWordsPositions = result.wrongAcceptableWordsPositions,
                userRawAnswer = userInputSpell.toString(),
            )
        }
    }
}
