/*
 * Routes every MotionEvent to the detector's onTouchEvent through pointerInteropFilter only while
 * enabled; when disabled the modifier is returned unchanged.
 */
@file:JvmName("DragAndDropDetectorKt")

package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInteropFilter

fun Modifier.pointerInteropFilter(
    enabled: Boolean,
    dragAndDropDetector: DragAndDropDetector,
): Modifier = composed {
    if (enabled) {
        // remember keyed on the detector keeps one handler reference across recompositions until a
        // different detector is passed.
        pointerInteropFilter(
            requestDisallowInterceptTouchEvent = dragAndDropDetector.requestDisallowInterceptTouchEvent,
            onTouchEvent = remember(dragAndDropDetector) { dragAndDropDetector::onTouchEvent }
        )
    } else {
        this
    }
}
