/*
 * Holds the mutable state of one drag, shared from onDrag to onDragEnd. The first four fields are
 * Compose state, so UI that reads them recomposes. exactPosition, extend and foundPosition are
 * plain fields that onDrag rewrites on each move.
 */
package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragInfo {
    var isDragging by mutableStateOf(false)
    var dragPosition by mutableStateOf(Offset.Zero)
    var dragOffset by mutableStateOf(Offset.Zero)
    var draggingItem by mutableStateOf<DraggingState?>(null)
    var exactPosition: Offset =
        dragPosition.plus(dragOffset)
    /**
     * extend is the step added to the hovered item's key.
     */
    var extend = 1 // 1 -1
    var foundPosition = false
}
