/*
 * Draws an underline beneath a text region described by a pixel Rect. Both overloads convert the
 * rect to dp with the current density and place a transparent Box at its top-left. The Box is 4.sp
 * taller than the rect and inset horizontally, and the private DrawScope helper strokes a line
 * along its bottom edge.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun UnderLine(
    rect: Rect,
    color: Color = MainTheme.colors.border,
    hasStartPadding: Boolean = true,
    isExtended: Boolean = false
) {
    // When extended, the left edge moves 2.dp left and the width grows by 4.dp, widening the box
    // by 2.dp on each side.
    val extendValue = if (isExtended) 2.dp else 0.dp
    Box(
        modifier = Modifier
            .offset(
                with(LocalDensity.current) { rect.left.toDp() } - extendValue,
                with(LocalDensity.current) { rect.top.toDp() }
            )
            .size(
                width = with(LocalDensity.current) { rect.width.toDp() } + (extendValue * 2),
                height = with(LocalDensity.current) { rect.height.toDp() + 4.sp.toDp() }
            )
            .background(Color.Transparent)
            .padding(
                horizontal = with(LocalDensity.current) {
                    // Padding comes before drawBehind, so the line is drawn only in the inset area
                    // and is shortened by 4.sp at both ends.
                    if (hasStartPadding) 4.sp.toDp() else 0.sp.toDp()
                }
            )
            .drawBehind {
                underLine(color)
            }
    )
}

@Composable
fun UnderLine(
    rect: Rect,
    color: Color = MainTheme.colors.border,
    index: Int = 0
) {
    val extendValue = 0.dp
    Box(
        modifier = Modifier
            .offset(
                with(LocalDensity.current) { rect.left.toDp() } - extendValue,
                with(LocalDensity.current) { rect.top.toDp() }
            )
            .size(
                width = with(LocalDensity.current) { rect.width.toDp() } + extendValue,
                height = with(LocalDensity.current) { rect.height.toDp() + 4.sp.toDp() }
            )
            .background(Color.Transparent)
            .padding(
                start = with(LocalDensity.current) {
                    // Index 0 insets both ends by 4.sp, index 2 insets only the start, and a
                    // negative index insets only the end.
                    if (index >= 0) 4.sp.toDp() else 0.sp.toDp()
                },
                end = with(LocalDensity.current) {
                    (if (index > 0) 0 else 4).sp.toDp()
                }
            )
            .drawBehind {
                underLine(color)
            }
    )
}

private fun DrawScope.underLine(color: Color) {
    // One dp converted to pixels, so the stroke keeps the same physical thickness across
    // densities.
    val strokeWidth = 1 * density
    // Centring the stroke half its width above the bottom keeps it inside the box: at density 2
    // the stroke is 2px and centred at height minus 1.
    val y = size.height - strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(0F, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth
    )
}
