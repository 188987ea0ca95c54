/*
 * Layout callback that, on each invocation, writes the root-relative bounds of the measured layout
 * into the shared snapshot map under its index, replacing any earlier entry.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class FlowBoundsCapture(
    private val flowState: SnapshotStateMap<Int, Rect>,
    private val index: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        flowState[index] = coordinates.boundsInRoot()
    }
}
