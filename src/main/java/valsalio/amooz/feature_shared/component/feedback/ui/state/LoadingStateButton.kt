/*
 * Carries only an animation flag, a background color and a click callback, and renders the
 * loading-state button through LoadingFeedbackButton inside a Box.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.LoadingFeedbackButton

internal data class LoadingStateButton(
    private val showAnimation: Boolean,
    private val buttonBackgroundColor: Color,
    private val onButtonClicked: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // This state has no text or enabled flag, and the background color is handed over as
        // color.
        LoadingFeedbackButton(
            showAnimation = showAnimation,
            color = buttonBackgroundColor,
            onButtonClicked = onButtonClicked
        )
    }
}
