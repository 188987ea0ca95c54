/*
 * Gathers what the wrong-answer feedback panel shows (title, icon, AI button, the answer with its
 * translation and the lexeme list) along with its callbacks, and passes them to
 * ErrorFeedbackContent when invoked inside a Column.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.ErrorFeedbackContent
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/**
 * Compared with CorrectStateContent, this takes no showAnswer flag and no colors for the
 * translation title or translation text. The remaining fields match it by name and type.
 */
internal data class ErrorStateContent(
    private val title: String,
    private val aiButtonText: String,
    private val titleColor: Color,
    private val gradientColors: List<Color>,
    private val showAiButton: Boolean,
    private val resId: Int,
    private val answerTitle: String,
    private val answerTitleColor: Color,
    private val answer: String?,
    private val answerColor: Color,
    private val answerTextStyles: List<StyleableText>,
    private val answerLinkData: List<ClickableOffsets>?,
    private val answerTranslationTitle: String,
    private val answerTranslation: String?,
    private val translationTextStyles: List<StyleableText>,
    private val translationLinkData: List<ClickableOffsets>?,
    private val onAIButtonClicked: () -> Unit,
    private val lexemes: List<LexemeFeedbackModel>?,
    private val onChangeLexemeAddState: ((Int) -> Unit)?,
    private val onReport: () -> Unit,

    ) {
    /**
     * This must be called with a ColumnScope receiver, so it can only be called from inside a
     * Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The argument order differs from CorrectStateContent, with onAIButtonClicked placed
        // before lexemes, but named arguments make the order irrelevant. A null answer,
        // translation, link data, lexeme list or lexeme callback is forwarded as it is.
        ErrorFeedbackContent(
            title = title,
            aiButtonText = aiButtonText,
            titleColor = titleColor,
            gradientColors = gradientColors,
            showAiButton = showAiButton,
            iconRes = resId,
            answerTitle = answerTitle,
            answerTitleColor = answerTitleColor,
            answer = answer,
            answerColor = answerColor,
            answerTextStyles = answerTextStyles,
            answerLinkData = answerLinkData,
            answerTranslationTitle = answerTranslationTitle,
            answerTranslation = answerTranslation,
            translationTextStyles = translationTextStyles,
            translationLinkData = translationLinkData,
            onAIButtonClicked = onAIButtonClicked,
            lexemes = lexemes,
            onChangeLexemeAddState = onChangeLexemeAddState,
            onReport = onReport
        )
    }
}
