/*
 * Wraps the shared feedback button in a top-start box tagged for UI tests, passing each value and
 * callback straight through.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackButton

@Composable
fun DeActiveFeedbackContent() {
}

/**
 * Stateless: the caller owns the enabled state and skip visibility, canSkip becomes
 * showSkipButton, and both click callbacks are forwarded unchanged.
 */
@Composable
fun DeActiveFeedbackButton(
    buttonText: String,
    isEnabled: Boolean,
    canSkip: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    onSkipButtonClicked: () -> Unit,
    onButtonClicked: () -> Unit,
) {

    // The test tag lets UI tests find the inactive variant of the feedback sheet.
    Box(
        modifier = Modifier.testTag("FEEDBACK_SHEET_DE_ACTIVE"),
        contentAlignment = Alignment.TopStart
    ) {
        FeedbackButton(
            text = buttonText,
            enabled = isEnabled,
            showSkipButton = canSkip,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            onSkipButtonClicked = onSkipButtonClicked,
            onButtonClicked = onButtonClicked,
        )
    }
}
