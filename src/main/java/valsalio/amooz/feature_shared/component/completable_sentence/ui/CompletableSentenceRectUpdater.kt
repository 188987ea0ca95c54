/*
 * Writes a layout's top-left corner, in root coordinates, into the given state each time it is
 * called with coordinates.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class OffsetCapture(
    private val mPosition: MutableState<Offset>,
) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        mPosition.value = coordinates.localToRoot(Offset.Zero)
    }
}
