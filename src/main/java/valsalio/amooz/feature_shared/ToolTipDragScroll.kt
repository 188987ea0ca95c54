/*
 * Turns one drag delta into a vertical scroll of a ScrollState.
 */
package valsalio.amooz.feature_shared

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset

class ToolTipDragScroll(
    private val state: ScrollState,
    private val dragAmount: Offset
) {
    // Scrolls against the vertical drag direction
    suspend fun scroll() {
        // Example: value 300 and drag y 40 give 260; toInt then drops any fraction.
        val newValue = state.value - dragAmount.y
        state.scrollTo(newValue.toInt())
    }
}
