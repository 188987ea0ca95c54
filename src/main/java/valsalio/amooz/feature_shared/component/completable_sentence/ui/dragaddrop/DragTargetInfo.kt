/*
 * Holds drag state for a composable drag target; every field is Compose state, so readers
 * recompose when a drag starts, moves or its data changes.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragTargetInfo {
    var isDragging by mutableStateOf(false)
    var dragPosition by mutableStateOf(Offset.Zero)
    var dragOffset by mutableStateOf(Offset.Zero)
    /**
     * The composable receives the dragging and selected flags and returns a Boolean.
     */
    var draggableComposable by mutableStateOf<(@Composable (isDragging: Boolean, isSelected: Boolean) -> Boolean)?>(null)
    var dataToDrop by mutableStateOf<Any?>(null)
}
