/*
 * Places a popup beside its anchor. Horizontally it follows the start, center or end side of the
 * alignment, kept inside a side margin; vertically it goes below the anchor if it fits, otherwise
 * above. The offset and margin are converted to pixels on every call.
 */
package valsalio.amooz.common.component

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

class PopupPositionAdjuster(
    private val offset: DpOffset = DpOffset.Zero,
    private val alignment: Alignment = Alignment.TopCenter,
    private val density: Density,
    private val horizontalMargin: Dp = 16.dp
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offsetX = with(density) { offset.x.toPx() }.toInt()
        val offsetY = with(density) { offset.y.toPx() }.toInt()
        val horizontalMarginPx = with(density) { horizontalMargin.toPx() }.toInt()

        // Only the horizontal side of the alignment counts. Start clamps against the left margin
        // only, end against the right only, and center against both; offsetX is added after
        // clamping. For example, anchor left 0 width 100, popup 300 and margin 40 give a centered
        // x of -100, which is raised to 40.
        val startX = when (alignment) {
            Alignment.TopStart, Alignment.CenterStart, Alignment.BottomStart -> {
                anchorBounds.left.coerceAtLeast(horizontalMarginPx)
            }

            Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter -> {
                (anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2)
                    .coerceIn(
                        horizontalMarginPx,
                        windowSize.width - popupContentSize.width - horizontalMarginPx
                    )
            }

            Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> {
                (anchorBounds.left + anchorBounds.width - popupContentSize.width).coerceAtMost(
                    windowSize.width - popupContentSize.width - horizontalMarginPx
                )
            }

            else -> anchorBounds.left // fallback
        }+ offsetX

        // Window 1000, anchor bottom 900, popup 300: 1200 > 1000, so y = top - 300, with the
        // offset applied upward.
        val startY = if ((anchorBounds.bottom + popupContentSize.height + offsetY) <= windowSize.height)
            anchorBounds.bottom + offsetY
        else
            anchorBounds.top - popupContentSize.height - offsetY

        return IntOffset(x = startX, y = startY)
    }
}
