/*
 * Builds the UI check result from the domain result. The positions of wrong but acceptable words
 * are turned into underline styles, and the answer fields are passed through unchanged.
 */
package valsalio.amooz.feature_question.mapper

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import valsalio.amooz.feature_question.model.QuestionCheckResultModel
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

internal fun QuestionCheckResultEntity.toQuestionCheckResultModel(): QuestionCheckResultModel {
    return QuestionCheckResultModel(
        accepted = accepted,
        userAnswer = userAnswer,
        correctAnswer = correctAnswer,
        userRawAnswer = userRawAnswer,
        answerTextStyles = wrongAcceptableWordsPositions?.toUnderlineAnswerStyle()
    )
}

internal fun List<Pair<Int, Int>>.toUnderlineAnswerStyle(): List<StyleableText> {
    return buildList {
        for (pair in this@toUnderlineAnswerStyle) {
            add(
                StyleableText(
                    from = pair.first,
                    to = pair.second.plus(1),
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                )
            )
        }
    }
}
