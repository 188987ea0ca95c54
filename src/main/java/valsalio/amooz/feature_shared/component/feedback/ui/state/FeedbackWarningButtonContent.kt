/*
 * Holds the text, enabled flag, colors and click callback of a warning feedback button, and when
 * invoked inside a BoxScope passes them unchanged to WarningFeedbackButton, mapping text color to
 * contentColor and background color to buttonColor.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import valsalio.amooz.feature_shared.component.feedback.ui.content.WarningFeedbackButton

/** Warning feedback button content. */
internal class FeedbackWarningButtonContent(
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val buttonTextColor: Color,
    private val buttonBackgroundColor: Color,
    private val onButtonClicked: () -> Unit
) {

    /**
     * Declared as a BoxScope extension operator, so inside a Box a holder can be rendered by
     * calling it like a function.
     */
    @Composable
    operator fun BoxScope.invoke() {
        WarningFeedbackButton(
            buttonText = buttonText,
            isEnabled = buttonEnabled,
            contentColor = buttonTextColor,
            buttonColor = buttonBackgroundColor,
            onButtonClicked = onButtonClicked
        )
    }
}
