/*
 * Renders the active feedback sheet's action button by wrapping FeedbackButton in a test-tagged
 * Box and passing every argument through, renaming only some of them.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackButton

@Composable
fun ActiveFeedbackContent() {

}


@Composable
fun ActiveFeedbackButton(
    buttonText: String,
    isEnabled: Boolean,
    backgroundColor: androidx.compose.ui.graphics.Color,
    contentColor: androidx.compose.ui.graphics.Color,
    isLoading: Boolean,
    showSkip: Boolean,
    onSkipButtonClicked: () -> Unit,
    onButtonClicked: () -> Unit,
) {
    // The tag lets UI tests find the sheet while it is in its active state.
    Box(modifier = Modifier.testTag("FEEDBACK_SHEET_ACTIVE")) {
        // isLoading drives the button's animation, and showSkip decides whether a skip button
        // appears next to it.
        FeedbackButton(
            text = buttonText,
            enabled = isEnabled,
            showAnimation = isLoading,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            showSkipButton = showSkip,
            onSkipButtonClicked = onSkipButtonClicked,
            onButtonClicked = onButtonClicked,
        )
    }
}
