/*
 * Draws a rounded box with an outline that is either one solid color or a linear gradient, then
 * fills it with a background color and holds the caller's content. One shape is used for clip,
 * border and background, so all their corners line up.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

@Composable
fun GradientBorderBox(
    modifier: Modifier = Modifier,
    gradientColors: List<Color>,
    backgroundColor: Color = Color.Transparent,
    borderWidth: Dp = 4.dp,
    useSolidBorder: Boolean = false,
    borderColor: Color = MainTheme.colors.disable,
    shape: RoundedCornerShape = MainTheme.shapes.round10,
    content: @Composable BoxScope.() -> Unit
) {
    // Clip comes first, so everything drawn below stays inside the rounded corners. Background
    // comes after border in the chain, so it paints under the border rather than over it.
    Box(
        modifier = modifier
            .clip(shape)
            .iif {
                // gradientColors is required even when useSolidBorder is true, but only the
                // gradient branch reads it.
                when (useSolidBorder) {
                    true -> border(borderWidth, borderColor, shape)
                    else -> border(
                        borderWidth, Brush.linearGradient(gradientColors), shape
                    )
                }
            }
            .background(backgroundColor, shape),
        content = content
    )
}

@Composable
@Preview
fun PreviewGradientBorderBox() {
    // Preview with a red, yellow and green gradient and empty content, so only the border and the
    // transparent background show.
    GradientBorderBox(
        modifier = Modifier
            .fillMaxWidth(),
        gradientColors = listOf(
            Color.Red,
            Color.Yellow,
            Color.Green,

            )
    ) {

    }
}
