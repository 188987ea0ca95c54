/*
 * Mutable, all-default result of checking one answer: acceptance flag, user's answer (styled and
 * raw), and correct answer.
 */
package valsalio.amooz.feature_question.model

import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

data class QuestionCheckResultModel(
    var accepted: Boolean = false,
    var userAnswer: String? = null,
    var correctAnswer: String? = null,
    var userRawAnswer: String? = null,
    var answerTextStyles: List<StyleableText>? = null,
)
