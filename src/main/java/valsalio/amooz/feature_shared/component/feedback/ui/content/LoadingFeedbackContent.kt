/*
 * Draws the feedback sheet's loading button by wrapping a FeedbackButton in a Box that carries a
 * test tag.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackButton

@Composable
internal fun LoadingFeedbackContent() {
}

/**
 * Passes showAnimation, the colour and the click callback straight to FeedbackButton with no text;
 * the test tag sits on the outer Box, not on the button.
 */
@Composable
internal fun LoadingFeedbackButton(
    showAnimation: Boolean,
    color: Color,
    onButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier.testTag("FEEDBACK_SHEET_LOADING")
    ) {
        FeedbackButton(
            backgroundColor = color,
            showAnimation = showAnimation,
            onButtonClicked = onButtonClicked
        )
    }
}
