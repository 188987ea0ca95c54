/*
 * Wraps FloatingToolTip so its scroll state and its hint-click and drag callbacks are held as one
 * object, rendered by invoking it.
 */
package valsalio.amooz.feature_shared

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class HintScaffoldFloatingToolTip(
    private val scrollState: ScrollState,
    private val onHintClicked: (String?) -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded in order, unchanged.
        FloatingToolTip(scrollState, onHintClicked, onDrag)
    }
}
