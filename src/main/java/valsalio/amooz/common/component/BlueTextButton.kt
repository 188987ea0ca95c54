/*
 * Draws blue text that works as a button, taking clicks over its whole padded area without a
 * ripple.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun BlueTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Starts from the theme's button text style and overrides only the color, so font size and
    // weight still follow the theme.
    val buttonTextStyle = MainTheme.typography.button
        .copy(color = MainTheme.colors.systemColorBlue)
    Text(
        modifier = modifier
            .clip(MainTheme.shapes.round8)
            // Clickable without ripple indication
            .composed {
                // Remembered inside composed so each element keeps one interaction source across
                // recompositions instead of creating a new one every time.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = text,
        style = buttonTextStyle,
    )
}
