/*
 * Gathers every value the correct-answer feedback panel shows, from title, icon and AI button
 * through the answer and its translation to the lexeme list, together with its callbacks. Invoking
 * it inside a Column passes all of them unchanged to CorrectFeedbackContent.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.CorrectFeedbackContent
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/**
 * The properties are private and are read only by invoke. Data-class equality also compares the
 * four callbacks, and lambdas compare by reference, so a freshly created lambda makes an otherwise
 * identical state unequal.
 */
internal data class CorrectStateContent(
    private val title:String,
    private val aiButtonText: String,
    private val titleColor: Color,
    private val gradientColors: List<Color>,
    private val showAiButton: Boolean,
    private val resId: Int,
    private val answerTitle: String,
    private val answerTitleColor: Color,
    private val showAnswer: Boolean,
    private val answer: String?,
    private val answerColor: Color,
    private val answerTextStyles: List<StyleableText>,
    private val answerLinkData: List<ClickableOffsets>?,
    private val answerTranslationTitle: String,
    private val answerTranslationTitleColor: Color,
    private val answerTranslation: String?,
    private val answerTranslationColor: Color,
    private val translationTextStyles: List<StyleableText>,
    private val translationLinkData: List<ClickableOffsets>?,
    private val lexemes: List<LexemeFeedbackModel>?,
    private val onAIButtonClicked: () -> Unit,
    private val onChangeLexemeAddState: ((Int) -> Unit)?,
    private val onReport: () -> Unit,
) {
    /**
     * This is a member extension on ColumnScope, so a caller needs this object and a ColumnScope
     * receiver, such as the content of a Column, to call it.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Nullability passes through unchanged: answer, answerTranslation, both link-data lists,
        // lexemes and onChangeLexemeAddState may be null, while the style lists may not. Only
        // resId is renamed, to iconRes.
        CorrectFeedbackContent(title = title,
            aiButtonText = aiButtonText,
            titleColor = titleColor,
            gradientColors = gradientColors,
            showAiButton = showAiButton,
            iconRes = resId,
            answerTitle = answerTitle,
            answerTitleColor = answerTitleColor,
            showAnswer = showAnswer,
            answer = answer,
            answerColor = answerColor,
            answerTextStyles = answerTextStyles,
            answerLinkData = answerLinkData,
            answerTranslationTitle = answerTranslationTitle,
            answerTranslationTitleColor = answerTranslationTitleColor,
            answerTranslation = answerTranslation,
            answerTranslationColor = answerTranslationColor,
            translationTextStyles = translationTextStyles,
            translationLinkData = translationLinkData,
            lexemes = lexemes,
            onAIButtonClicked = onAIButtonClicked,
            onChangeLexemeAddState = onChangeLexemeAddState,
            onReport = onReport)
    }
}
