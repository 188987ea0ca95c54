package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** How much of the sheet shows while it peeks: a fixed height, or a share of the content. */
class BottomSheetDialogPeekHeight private constructor(
    private val dp: Int?,
    private val ratio: Float,
) {
    /** The peek height in px for content [contentHeight] px tall; never more than the content. */
    internal fun toPx(density: Density, contentHeight: Int): Int {
        val px = if (dp != null) with(density) { dp.dp.roundToPx() } else (contentHeight * ratio).toInt()
        return px.coerceIn(0, contentHeight)
    }

    companion object {
        fun dp(value: Int) = BottomSheetDialogPeekHeight(value, 1f)

        /** Half the content. */
        internal val Default = BottomSheetDialogPeekHeight(null, 0.5f)
    }
}
