/*
 * Bundles the label, enabled flag, colors, skip permission, loading flag and both click callbacks
 * of the active feedback button, and forwards them to ActiveFeedbackButton when invoked inside a
 * Box.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.ActiveFeedbackButton

internal data class ActiveStateButtonContent (
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val buttonTextColor: Color,
    private val buttonBackgroundColor: Color,
    private val canSkip: Boolean,
    private val showAnimation: Boolean,
    private val onSkipButtonClicked: () -> Unit,
    private val onButtonClicked: () -> Unit
) {
    /**
     * This is a member extension on BoxScope, so a caller needs both this state object and a
     * BoxScope receiver, which means it can only be called inside a Box's content lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Two values are renamed here: canSkip is passed as showSkip and showAnimation as
        // isLoading.
        ActiveFeedbackButton(
            buttonText = buttonText,
            isEnabled = buttonEnabled,
            contentColor = buttonTextColor,
            backgroundColor = buttonBackgroundColor,
            showSkip = canSkip,
            isLoading = showAnimation,
            onButtonClicked = onButtonClicked,
            onSkipButtonClicked = onSkipButtonClicked
        )
    }
}
