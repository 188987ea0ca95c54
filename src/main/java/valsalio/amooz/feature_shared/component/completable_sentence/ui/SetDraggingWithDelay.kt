/*
 * Copies isDragging into the shared flag. Turning it on waits 50 ms first, while turning it off
 * applies at once.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun setDraggingWithDelay(
    isDragging: Boolean,
    isDraggingWithDelay: Ref.ObjectRef<MutableState<Boolean>>
) {
    if (isDragging) {
        delay(50)
    }
    isDraggingWithDelay.element.value = isDragging
}
