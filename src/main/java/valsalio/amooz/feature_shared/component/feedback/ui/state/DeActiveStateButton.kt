/*
 * Keeps the state of the deactivated feedback button, including whether skipping is allowed and
 * both click callbacks, and renders it through DeActiveFeedbackButton inside a Box.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.DeActiveFeedbackButton

internal data class DeActiveStateButton(
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val canSkip: Boolean,
    private val buttonTextColor: Color,
    private val buttonBackgroundColor: Color,
    private val onSkipButtonClicked: () -> Unit,
    private val onButtonClicked: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // canSkip keeps its name here, while ActiveFeedbackButton takes the same flag as showSkip.
        // The text color maps to contentColor and the background color to backgroundColor.
        DeActiveFeedbackButton(
            buttonText = buttonText,
            isEnabled = buttonEnabled,
            canSkip = canSkip,
            contentColor = buttonTextColor,
            backgroundColor = buttonBackgroundColor,
            onButtonClicked = onButtonClicked,
            onSkipButtonClicked = onSkipButtonClicked
        )
    }

}
