/*
 * Carries the label, enabled flag, colors and click callback of the correct-answer button, and
 * draws it through CorrectFeedbackButton when invoked inside a Box.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.CorrectFeedbackButton

internal data class CorrectStateButton(
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val buttonTextColor: Color,
    private val buttonBackgroundColor: Color,
    private val onButtonClicked: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The text color goes in as color and the background color as containerColor; this state
        // has no skip flag or skip callback.
        CorrectFeedbackButton(
            buttonText = buttonText,
            enabled = buttonEnabled,
            onButtonClicked = onButtonClicked,
            color = buttonTextColor,
            containerColor = buttonBackgroundColor
        )
    }
}
