/*
 * Draws the feedback sheet's action row: an optional skip label on the left, then the main rounded
 * button. The single showAnimation flag is passed to the main button as its loading state and also
 * switches off the skip label's click handler.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

/**
 * onButtonClicked is the only required parameter, and enabled defaults to false, so callers must
 * pass enabled = true to get an active main button.
 */
@Composable
fun FeedbackButton(
    text: String = "",
    enabled: Boolean = false,
    showSkipButton: Boolean = false,
    backgroundColor: Color = MainTheme.colors.grey3,
    disabledBackgroundColor: Color = MainTheme.colors.disable,
    showAnimation: Boolean = false,
    contentColor: Color = MainTheme.colors.whiteFix,
    onSkipButtonClicked: () -> Unit = {},
    onButtonClicked: () -> Unit,
) {
    // IntrinsicSize.Max sets the row's height to its tallest child, so the skip Box's
    // fillMaxHeight stretches its rounded background to the main button's height instead of just
    // wrapping the text.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // skip button
        if (showSkipButton) {
            Box(
                modifier = Modifier
                    .background(
                        color = MainTheme.colors.whiteFlexible,
                        shape = MainTheme.shapes.round10,
                    )
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The click handler is on the padded Text, not the Box, so only the text area
                // responds to taps. While showAnimation is true, enabled becomes false and taps
                // are ignored.
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier
                        .clickableNoRippleWithDelay(
                            onClick = onSkipButtonClicked,
                            enabled = !showAnimation,
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                    ),

                    )
            }
            // The spacer sits inside the showSkipButton branch, so the main button starts at the
            // row's edge when the skip label is hidden.
            Spacer(modifier = Modifier.width(16.dp))
        }

        // UI tests can use the fixed test tag to find this button.
        RoundedButton(
            text = text,
            backgroundColor = backgroundColor,
            onClick = onButtonClicked,
            enabled = enabled,
            disabledBackgroundColor = disabledBackgroundColor,
            loading = showAnimation,
            textColor = contentColor,
            modifier = Modifier.testTag("FEEDBACK_SHEET_BUTTON")
        )
    }
}
