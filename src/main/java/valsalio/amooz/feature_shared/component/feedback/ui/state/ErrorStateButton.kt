/*
 * Holds the label, enabled flag, colors and single click callback of the wrong-answer button, and
 * draws it through ErrorFeedbackButton when invoked inside a Box.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.ErrorFeedbackButton

internal data class ErrorStateButton(
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val buttonTextColor: Color,
    private val buttonBackgroundColor: Color,
    private val onButtonClicked: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Unlike the active and deactivated buttons, this state passes no skip flag or skip
        // callback.
        ErrorFeedbackButton(
            buttonText = buttonText,
            enabled = buttonEnabled,
            contentColor = buttonTextColor,
            backgroundColor = buttonBackgroundColor,
            onButtonClicked = onButtonClicked
        )
    }
}
