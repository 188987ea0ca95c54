/*
 * Grades a sentence the user completed by tapping words. The given ranges of content are replaced
 * with their strings, and the resulting sentence is graded against the acceptable answers using
 * the grader's default grade type.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.replaceRangesWithStrings
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_shared_domain.Grader

class CheckCompleteSentenceTapAnswerUseCase @Inject constructor(
    private val grader: Grader
) {
    suspend operator fun invoke(
        content: String,
        list: List<StringReplacerModel>,
        userInputSentenceTap: List<String>,
        acceptableAnswers: List<String>
    ): QuestionCheckResultEntity {
        val userAnswerText = content.replaceRangesWithStrings(list)
        val result = grader.gradeAcceptable(
            input = userAnswerText,
            acceptableInputs = acceptableAnswers,
        )
        // Acceptance also needs one tapped word per replacement; if the counts differ, a grader
        // match is still rejected, but the grader's correctAnswer and wrong-word positions are
        // kept.
        return if (userInputSentenceTap.size == list.size && result.accepted){
            QuestionCheckResultEntity(
                accepted = true,
                userAnswer = userAnswerText,
                correctAnswer = result.acceptedInput,
                wrongAcceptableWordsPositions = result.wrongAcceptableWordsPositions,
            )
        }else{
            QuestionCheckResultEntity(
                accepted = false,
                userAnswer = userAnswerText,
                correctAnswer = result.acceptedInput,
                wrongAcceptableWordsPositions = result.wrongAcceptableWordsPositions,
            )
        }
    }
}
