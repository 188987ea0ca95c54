/*
 * Tracks each touch gesture on the element, reporting the first pointer's position on press and on
 * every later event until all pointers lift, with optional press and release callbacks.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope

fun Modifier.detectPointerPositionChanges(
    key: Any?,
    onDown: ((Offset) -> Unit)? = null,
    onUp: (() -> Unit)? = null,
    onPositionChanged: (Offset) -> Unit
) = pointerInput(key) {
    coroutineScope {
        forEachGesture {
            awaitPointerEventScope {
                // Passing false lets a press that a child already consumed still start tracking.
                val down = awaitFirstDown(false)
                onPositionChanged.invoke(down.position)
                onDown?.invoke(down.position)
                do {
                    // The Initial pass sees each event before child elements handle it.
                    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                    // With several fingers down, only the first change's position is reported.
                    onPositionChanged.invoke(event.changes.first().position)

                } while (!event.changes.all { it.changedToUp() })
                // Runs once per gesture, after every pointer has lifted.
                onUp?.invoke()
            }
        }
    }
}
