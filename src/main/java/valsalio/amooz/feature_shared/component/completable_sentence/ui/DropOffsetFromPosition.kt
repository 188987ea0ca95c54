/*
 * Does the same conversion as DragOffsetFromPosition for a drop position: toInt truncates each
 * coordinate, and the passed size has no effect.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class DropOffsetFromPosition(
    private val nextPosition: Offset,
) {
    operator fun invoke(size: IntSize): IntOffset {
        return IntOffset(
            x = nextPosition.x.toInt(),
            y = nextPosition.y.toInt(),
        )
    }
}
