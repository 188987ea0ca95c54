/*
 * Gathers what the warning feedback panel shows (title, icon, a message text, the answer and its
 * translation) plus the reference-button and report callbacks, and passes them to
 * WarningFeedbackContent when invoked inside a Column.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.WarningFeedbackContent
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

/**
 * Unlike the correct and error contents, this has no AI button or lexeme fields. Instead it
 * carries showGoogleRefButtons and two nullable install callbacks, text may be null, and onReport
 * is the only required callback.
 */
internal data class WarningStateContent(
    private val title: String,
    private val titleColor: Color,
    private val resId: Int,
    private val text: String?,
    private val textColor: Color,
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
    private val showGoogleRefButtons: Boolean,
    private val onInstallFromMyket: (() -> Unit)?,
    private val onInstallFromCafeBazaar: (() -> Unit)?,
    private val onReport: () -> Unit,
) {
    /**
     * This is a member extension on ColumnScope, so it can only be called with a Column's content
     * scope as receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // resId is passed as icon rather than iconRes. onInstallFromMyket and
        // onInstallFromCafeBazaar are forwarded as given, including null, alongside
        // showGoogleRefButtons.
        WarningFeedbackContent(
            title = title,
            titleColor = titleColor,
            icon = resId,
            text = text,
            textColor = textColor,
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
            showGoogleRefButtons = showGoogleRefButtons,
            onInstallFromMyket = onInstallFromMyket,
            onInstallFromCafeBazaar = onInstallFromCafeBazaar,
            onReport = onReport
        )
    }
}
