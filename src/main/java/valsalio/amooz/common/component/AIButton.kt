/*
 * Draws a full-width clickable button: a gradient-bordered box holding a centred row of
 * right-to-left text followed by an AI icon. isDisable drives every disabled visual: it gives a
 * solid border in disabledColor instead of the gradient, and it greys both the text and the icon.
 * The gradient colours and disabled colour default to theme values but can be overridden by the
 * caller.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.theme.MainTheme

@Composable
fun AIButton(
    modifier: Modifier = Modifier,
    aiButtonText: String,
    isDisable: Boolean = false,
    disabledColor: Color = MainTheme.colors.disable,
    gradientColors: List<Color> = listOf(
        MainTheme.colors.aquaMint,
        MainTheme.colors.skyBlue,
        MainTheme.colors.magentaPurple
    ),
    onButtonClicked: () -> Unit
) {
    // The caller's modifier comes first, then the no-ripple delayed click handler, then the size
    // constraints. The whole full-width area, at least 48dp tall, is therefore the touch target.
    val buttonModifier = modifier
        .clickableNoRippleWithDelay(onClick = onButtonClicked)
        .fillMaxWidth()
        .defaultMinSize(minHeight = 48.dp)

    // Both the gradient and disabledColor are always passed, and isDisable (as useSolidBorder)
    // picks which border is drawn.
    GradientBorderBox(
        modifier = buttonModifier,
        gradientColors = gradientColors,
        useSolidBorder = isDisable,
        borderColor = disabledColor
    ) {
        // The 16dp horizontal and 8dp vertical padding keep the content off the border, and the
        // content stays centred both ways.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text is grey3 when disabled and grey1 otherwise, always right-to-left in the faBody
            // style.
            Text(
                text = aiButtonText,
                modifier = Modifier,
                style = MainTheme.typography.faBody.copy(
                    color = if (isDisable) MainTheme.colors.grey3 else MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The 24dp icon uses the same grey tint as the text, so both change together. Its
            // empty contentDescription gives it no spoken label of its own.
            Image(
                painter = painterResource(R.drawable.ic_ai_button),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(if (isDisable) MainTheme.colors.grey3 else MainTheme.colors.grey1)
            )
        }
    }
}
