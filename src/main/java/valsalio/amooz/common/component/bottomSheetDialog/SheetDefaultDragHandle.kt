/*
 * Draws a thin horizontal bar with rounded ends, centered in a strip that fills the available
 * width at a fixed height. The bar is painted behind an empty Spacer, so it takes no input and has
 * no content. Size, thickness and color can be changed, and the color defaults to the theme border
 * color.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/**
 * height sets the height of the whole strip, while width is the bar's length and thickness is the
 * bar's height.
 */
@Composable
fun SheetDefaultDragHandle(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp,
    width: Dp = 24.dp,
    thickness: Dp = 2.dp,
    color: Color = MainTheme.colors.border
) {
    Spacer(
        modifier = modifier
            // rounded bar centered in the spacer's bounds
            .drawBehind {
                // With the defaults on a 360dp-wide strip at density 1, x = 180 - 12 = 168 and y =
                // 8 - 1 = 7, so the bar covers 168..192 by 7..9; a corner radius of half the
                // thickness makes both ends fully round.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(
                        x = size.width / 2 - (width.toPx() / 2),
                        y = size.height / 2 - (thickness.toPx() / 2)
                    ),
                    size = Size(
                        width = width.toPx(),
                        height = thickness.toPx()
                    ),
                    cornerRadius = CornerRadius(thickness.toPx() / 2),
                )
            }
            .fillMaxWidth()
            .height(height)
    )
}
