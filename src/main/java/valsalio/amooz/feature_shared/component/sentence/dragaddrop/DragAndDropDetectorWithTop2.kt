/*
 * Turns pointer gestures on sentence options into edits of inputtedText, which maps each slot key
 * to the option placed in it. onDown picks an item from selectionState, onDrag moves it with the
 * finger, and onDragEnd drops it into the slot whose path holds the drop point, or clears its slot
 * if no path does. onClicked moves an option into a slot or back out of it. Each edit ends with
 * notifyUpdate, and each drag ends by resetting dragInfo.
 */
package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.feature_shared.component.sentence.model.RectAndLength
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption

class DragAndDropDetectorWithTop2(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    parentOffset: () -> Offset,
    secondClickRequest: (Offset) -> Unit,
    var selectionState: List<TapDraggingState>,
    var paths: () -> Map<Int, ImmutableList<RectAndLength>>,
    var onClick: (SelectableOption) -> Unit,
    var density: Density,
    var notifyUpdate: () -> Unit,
    var inputtedText: SnapshotStateMap<Int, SelectableOption>,
    val scope: CoroutineScope
) : DragAndDropDetector(requestDisallowInterceptTouchEvent, parentOffset, secondClickRequest) {

    /**
     * Returns the first entry in list order whose area holds the press. Items in the Dragging
     * state are never picked, and null means nothing was hit.
     */
    override fun onDown(offset: Offset): TapDraggingState? {
        selectionState.forEach { tappedItem ->
            when (tappedItem.state) {
                SelectionState.UnSelected -> {
                    // An unselected item's position includes the parent's offset, so it is shifted
                    // back before the test. A selected item is tested on its own position and on
                    // each rect it spans.
                    if (tappedItem.position.minus(parentOffset()).contains(offset)) {
                        return tappedItem
                    }
                }

                SelectionState.Selected -> {
                    if (tappedItem.position.contains(offset)) {
                        return tappedItem
                    }
                    tappedItem.positions.forEach {
                        if (it.rect.contains(offset)) {
                            return tappedItem
                        }
                    }
                }

                SelectionState.Dragging -> {}
            }
        }
        return null
    }

    override fun onDrag(offset: Offset) {
        dragInfo.dragOffset = offset
        // exactPosition is the current finger point minus dragPosition, so the item moves as far
        // as the finger does.
        dragInfo.exactPosition = dragInfo.dragOffset - dragInfo.dragPosition
        if (dragInfo.draggingItem is TapDraggingState) {
            (dragInfo.draggingItem as TapDraggingState).dragging(dragInfo.exactPosition)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun onDragEnd() {
        // Set on the first matching path so that, when rects of several paths hold the drop point,
        // only one slot gets the option.
        var placed = false
        // Point used to find the drop target
        val draggingPosition = (dragInfo.exactPosition + Offset(
            with(density) { 16.dp.toPx() },
            with(density) { 16.dp.toPx() }
        ))
        paths().forEach { style, path ->
            (path.firstOrNull { it.rect.contains(draggingPosition) })?.let { target ->
                if (dragInfo.draggingItem is TapDraggingState) {
                    // Finds the item whose rect already sits in the target path. It is sent back
                    // to unselected before the dragged option takes that slot.
                    val item = selectionState.firstOrNull { draggedItem ->
                        path.any { pathItem ->
                            pathItem.rect == draggedItem.position
                                    || draggedItem.positions.any { it.rect == pathItem.rect }
                        }
                    }
                    if (!placed) {
                        placed = true
                        item?.let { it.newPlaceUnSelected() }
                        inputtedText
                            .entries
                            .firstOrNull {
                                it.value.id == dragInfo.draggingItem?.selectableOption?.id
                            }?.let {
                                // A drop on the slot that already holds the option only moves it
                                // to the target rect. A drop on another slot empties the old one
                                // with the id -1 option, which onClicked treats as a free slot.
                                if (
                                    it.key == style
                                ) {
                                    dragInfo.draggingItem?.let { itt ->
                                        itt.newPlaceSelected(target.rect)
                                    }
                                } else {
                                    inputtedText[it.key] = SelectableOption(-1, "")
                                }
                            }
                        inputtedText[style] =
                            (dragInfo.draggingItem as TapDraggingState).selectableOption
                        notifyUpdate()
                    }
                }
            }
        }
        // A drop outside every path takes the option out of any slot that held it and sends the
        // item back to unselected.
        if (!placed && draggingItem != null) {
            inputtedText
                .entries
                .firstOrNull {
                    it.value.id == dragInfo.draggingItem?.selectableOption?.id
                }?.let {
                    inputtedText[it.key] = SelectableOption(-1, "")
                }

            (dragInfo.draggingItem)?.let { it as? TapDraggingState }
                ?.let { it.newPlaceUnSelected() }
            notifyUpdate()
        }

        // Reset so the next gesture starts from an idle state.
        dragInfo.isDragging = false
        dragInfo.dragOffset = Offset.Zero
        dragInfo.draggingItem = null
    }

    override fun onClicked() {
        // An unselected option goes to the id -1 slot with the lowest key. If no slot has id -1,
        // the map stays unchanged, but onClick and notifyUpdate still run.
        if (draggingItem?.state == SelectionState.UnSelected) {
            inputtedText
                .entries
                .sortedBy { it.key }
                .firstOrNull { it.value.id == -1 }
                ?.let {
                    if (draggingItem != null) {
                        inputtedText[it.key] = draggingItem!!.selectableOption
                    }
                }
        } else {
            // Any other state takes the option out of its slot and unselects it.
            inputtedText
                .entries
                .firstOrNull {
                    it.value.id == draggingItem?.selectableOption?.id
                }?.let {
                    inputtedText[it.key] = SelectableOption(-1, "")
                }
            draggingItem?.let { it as? TapDraggingState }?.let { it.newPlaceUnSelected() }
        }
        draggingItem?.selectableOption?.let(onClick)
        notifyUpdate()
    }
}
