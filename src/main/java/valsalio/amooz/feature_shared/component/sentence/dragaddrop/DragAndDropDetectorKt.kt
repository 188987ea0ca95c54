/*
 * Attaches a DragAndDropDetector's touch handling to a Modifier through Compose's
 * pointerInteropFilter, or returns the modifier unchanged when disabled. remember, keyed on the
 * detector, keeps the same onTouchEvent reference across recompositions.
 */
@file:JvmName("DragAndDropDetectorKt")

package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInteropFilter

fun Modifier.pointerInteropFilter(
    enabled: Boolean,
    dragAndDropDetector: DragAndDropDetector,
): Modifier = composed {
    if (enabled) {
        pointerInteropFilter(
            requestDisallowInterceptTouchEvent = dragAndDropDetector.requestDisallowInterceptTouchEvent,
            onTouchEvent = remember(dragAndDropDetector) { dragAndDropDetector::onTouchEvent },
        )
    } else this
}
