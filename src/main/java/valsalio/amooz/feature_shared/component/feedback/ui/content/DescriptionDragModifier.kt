/*
 * Adds vertical drag handling for the description area to a modifier, writing visibility into a
 * MutableState that the caller shares. It is used by calling the instance on a Modifier.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DescriptionDragModifier(
    private val isDescriptionVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.pointerInput(Unit) {
            detectVerticalDragGestures { change, dragAmount ->
                change.consume()
                // An upward drag (negative amount, e.g. -4) shows the description, and a downward
                // or zero amount hides it.
                isDescriptionVisible.value = dragAmount < 0
                if (dragAmount < 0) {
                    // animateScrollTo suspends but the gesture callback does not, so the scroll
                    // runs in the given scope.
                    scope.launch {
                        scrollState.animateScrollTo(1)
                    }
                }
            }
        }
    }
}
