/*
 * Tracks taps and drags on the options of a completable sentence and keeps the slot map
 * inputtedText in step with them. onDown picks the option under the finger, onDrag moves it, and
 * onDragEnd either drops it into the slot whose path contains the drop point or returns it to the
 * unselected pool. A tap fills the first empty slot or clears the option's current slot. Empty
 * slots hold SelectableOption(-1, ""), and each change ends with notifyUpdate.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RectAndLength
import valsalio.amooz.feature_shared.component.completable_sentence.ui.StyleableTextInputModeOldNew

class DragAndDropDetectorWithTop2(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    parentOffset: () -> Offset,
    secondClickRequest: (Offset) -> Unit,
    var selectionState: List<TapDraggingState>,
    var paths: () -> Map<StyleableTextInputModeOldNew, ImmutableList<RectAndLength>>,
    var onClick: (SelectableOption) -> Unit,
    var density: Density,
    var notifyUpdate: () -> Unit,
    var inputtedText: SnapshotStateMap<Int, SelectableOption>,
    val scope: CoroutineScope
) :
    DragAndDropDetector(
        requestDisallowInterceptTouchEvent,
        parentOffset,
        secondClickRequest
    ) {

    /**
     * Returns the first state whose area holds the touch, or null. Unselected options are tested
     * at their position shifted by parentOffset, selected ones at their raw position or any of
     * their positions' rects, and any other state never matches.
     */
    override fun onDown(offset: Offset): TapDraggingState? {
        val item = selectionState.firstOrNull {
            when (it.state) {
                SelectionState.UnSelected -> (it.position - parentOffset()).contains(offset)
                SelectionState.Selected -> {
                    if (it.position.contains(offset)) true
                    else {
                        it.positions.any { position ->
                            position.rect.contains(offset)
                        }
                    }
                }

                else -> false
            }
        }
        return item
    }

    override fun onDrag(offset: Offset) {
        dragInfo.dragOffset = offset
        // Finger offset minus dragPosition: a finger at (120, 80) with dragPosition (20, 30) gives
        // (100, 50).
        dragInfo.exactPosition = dragInfo.dragOffset - dragInfo.dragPosition
        (dragInfo.draggingItem as? TapDraggingState)?.let {
            it.dragging(dragInfo.exactPosition)
        }
    }

    override fun onDragEnd() {
        // The drop is tested at one point 16dp right of and below exactPosition: at density 2,
        // (100, 50) becomes (132, 82).
        val bound = dragInfo.exactPosition + with(density) {
            Offset(16.dp.toPx(), 16.dp.toPx())
        }
        var isDropped = false
        // Every style is visited, but isDropped lets only the first path that contains the point
        // take the drop.
        paths().forEach { style, path ->
            path.find { it.rect.contains(bound) }?.let { _ ->
                dragInfo.draggingItem as? TapDraggingState ?: return@forEach
                // the holder owning any rect of the reached path
                val positionHolder = selectionState.find { holder ->
                    path.any { length ->
                        length.rect == holder.position || holder.positions.any { it.rect == length.rect }
                    }
                }
                if (!isDropped) {
                    isDropped = true
                    // The holder already sitting in the target path goes back to unselected before
                    // the dragged option takes its place.
                    positionHolder?.let { it.newPlaceUnSelected() }
                    // Clearing the option's old slot before writing the new one keeps it filled
                    // when it is dropped back on its own slot.
                    val key = dragInfo.draggingItem?.selectableOption?.let { option ->
                        inputtedText.entries.find { it.value.id == option.id }
                    }
                    key?.let {
                        inputtedText[it.key] = SelectableOption(-1, "")
                    }
                    // Slot keys are the hashCode of the style's old value, which must be non-null
                    // here.
                    inputtedText[style.old!!.hashCode] =
                        (dragInfo.draggingItem as TapDraggingState).selectableOption
                    notifyUpdate()
                }
            }
        }
        // A drag that reached no path empties the option's slot and returns it to unselected.
        if (!isDropped && draggingItem != null) {
            val key = dragInfo.draggingItem?.selectableOption?.let { option ->
                inputtedText.entries.find { it.value.id == option.id }
            }
            key?.let {
                inputtedText[it.key] = SelectableOption(-1, "")
            }
            (dragInfo.draggingItem as? TapDraggingState)?.let { it.newPlaceUnSelected() }
            notifyUpdate()
        }
        dragInfo.isDragging = false
        dragInfo.dragOffset = Offset.Zero
        dragInfo.draggingItem = null
    }

    override fun onClicked() {
        // an unselected option fills the first empty slot; otherwise its slot is cleared
        when (draggingItem?.state) {
            SelectionState.UnSelected -> {
                // Keys are scanned in ascending order, so the lowest-keyed empty slot wins; with
                // no empty slot the map is left as it is.
                inputtedText.entries.sortedBy { it.key }.find { it.value.id == -1 }
                    ?.also { entry ->
                        draggingItem?.let { option ->
                            inputtedText[entry.key] = option.selectableOption
                        }
                    }
            }
            else -> {

                // Any state other than unselected: the option's slot is emptied and the item goes
                // back to unselected.
                inputtedText.entries.find { it.value.id == draggingItem?.selectableOption?.id }
                    ?.also {
                        inputtedText[it.key] = SelectableOption(-1, "")
                    }
                (draggingItem as? TapDraggingState)?.let { it.newPlaceUnSelected() }
            }
        }
        // onClick and notifyUpdate run after either branch, even when no slot changed.
        draggingItem?.selectableOption?.let { onClick(it) }
        notifyUpdate()
    }
}
