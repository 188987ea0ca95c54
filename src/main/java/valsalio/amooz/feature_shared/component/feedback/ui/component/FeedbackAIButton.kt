/*
 * Draws a full-width button with a gradient border, a centred label and a tinted AI icon, and
 * passes taps on to the caller. The click handling sits in a composed modifier, so each button
 * instance keeps its own enabled flag and coroutine scope. A tap turns the flag off, calls
 * onButtonClicked, and turns the flag back on one second later. Colours and typography come from
 * MainTheme, and the caller supplies the gradient.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.GradientBorderBox
import valsalio.amooz.common.theme.MainTheme

/**
 * onButtonClicked fires at most once per one-second window. For example, taps at 0 ms and 400 ms
 * give one call, and a tap after the delay has ended gives a second call.
 */
@Composable
fun FeedbackAIButton(
    modifier: Modifier = Modifier,
    aiButtonText: String,
    backgroundColor: Color = MainTheme.colors.whiteFlexible,
    gradientColors : List<Color>,
    onButtonClicked: () -> Unit,
) {
    GradientBorderBox(
        modifier = modifier
            // Click without ripple; further clicks are ignored for one second
            .composed {
                // This scope is tied to the composition. If the button leaves the screen during
                // the delay, the pending re-enable is cancelled together with the remembered flag.
                val coroutineScope = rememberCoroutineScope()
                var isEnabled by remember { mutableStateOf(true) }
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isEnabled,
                ) {
                    // The handler checks the current flag as well, so a second tap that arrives
                    // before recomposition applies enabled = false is still dropped.
                    if (!isEnabled) return@clickable
                    isEnabled = false
                    coroutineScope.launch {
                        onButtonClicked()
                        // The one-second wait starts only after onButtonClicked returns, because
                        // both run one after the other in the same coroutine.
                        delay(1000L)
                        isEnabled = true
                    }
                }
            }
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        gradientColors = gradientColors,
        backgroundColor = backgroundColor,
    ) {
        // The row is centred in the gradient box, and its padding keeps the label and icon away
        // from the box edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = aiButtonText,
                modifier = Modifier,
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_ai_button),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MainTheme.colors.grey1),
            )
        }
    }
}
