package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Custom [PopupPositionProvider] that positions the popup relative to a specified [Rect].
 *
 * This provider calculates the popup position based on the given [Rect], attempting to place the popup
 * either to the right of the [Rect]'s left edge, to the left of the [Rect]'s right edge, or below/above
 * the [Rect] based on available space and popup/window sizes.
 *
 * @param rect The rectangle area relative to which the popup position should be calculated.
 * If not specified, defaults to [Rect.Zero].
 */
class WindowCenterOffsetPositionProvider(
    private val rect: Rect = Rect.Zero
) : PopupPositionProvider {
    /**
     * Only rect and the sizes are used; anchorBounds and layoutDirection are ignored, so rect must
     * be in window coordinates.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x: Int
        val y: Int

        // Left-align with rect when the popup fits, e.g. left 100 + width 300 = 400 < 1080.
        // Otherwise right-align with rect.right. If neither fits, it stays left-aligned.
        x = (if (rect.left + popupContentSize.width < windowSize.width) {
            rect.left
        } else if (rect.right - popupContentSize.width > 0) {
            rect.right - popupContentSize.width
        } else {
            rect.left
        }).toInt()

        // Placing above needs more than 32 px above the rect, and placing below needs 32 px clear
        // of the window bottom. Otherwise the popup starts at rect.top and covers the rect.
        // toInt() truncates fractions.
        y = (if (rect.top - popupContentSize.height > 32) {
            rect.top - popupContentSize.height
        } else if (rect.bottom + popupContentSize.height < windowSize.height - 32) {
            rect.bottom
        } else {
            rect.top
        }).toInt()

        return IntOffset(x, y)
    }
}
