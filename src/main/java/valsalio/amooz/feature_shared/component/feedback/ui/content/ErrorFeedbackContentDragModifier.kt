/*
 * Adds a vertical drag handler that sets a shared visibility flag from the sign of each drag delta
 * and starts a scroll animation on the caller's scope.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dragging up shows the description and scrolls it slightly; dragging down hides it.
 */
@Composable
fun Modifier.descriptionDragModifier(
    isDescriptionVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    scrollState: ScrollState
) = this.pointerInput(Unit) {
    detectVerticalDragGestures { change, dragAmount ->
        change.consume()
        // A negative dragAmount means upward movement, so a downward or zero delta sets the flag
        // to false.
        isDescriptionVisible.value = dragAmount < 0f
        if (dragAmount < 0f) {
            // animateScrollTo suspends, so the scroll to pixel 1 must run in a coroutine.
            scope.launch { scrollState.animateScrollTo(1) }
        }
    }
}
