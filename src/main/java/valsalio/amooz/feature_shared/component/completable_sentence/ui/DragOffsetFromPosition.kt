/*
 * Converts a float position to an IntOffset by truncating toward zero, so (12.7, -3.4) becomes
 * (12, -3). The size argument is ignored.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class DragOffsetFromPosition(
    val nextPosition: Offset
) {
    operator fun invoke(size: IntSize): IntOffset {
        return IntOffset(
            x = nextPosition.x.toInt(),
            y = nextPosition.y.toInt()
        )
    }
}
