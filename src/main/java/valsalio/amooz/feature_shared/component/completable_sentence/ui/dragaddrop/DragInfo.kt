/*
 * Holds one drag session for DragAndDropsWithOption; the first four fields are Compose state that
 * triggers recomposition, the last three are plain fields.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragInfo {
    var isDragging by mutableStateOf(false)
    var dragPosition by mutableStateOf(Offset.Zero)
    var dragOffset by mutableStateOf(Offset.Zero)
    var draggingItem by mutableStateOf<DraggingState?>(null)
    /**
     * Computed once from the zero initial values; onDrag reassigns it.
     */
    var exactPosition = dragPosition + dragOffset
    var extend = 1
    var foundPosition = false
}
