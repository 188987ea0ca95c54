/*
 * Handles taps and drags on sentence options and orders them by selectedTime, which sets each
 * selected option's place in the sentence. onDown picks the item under the pointer, onDrag moves
 * it and gives it a provisional selectedTime beside the selected item it hovers, and onDragEnd or
 * onClicked settles it as selected or sends it home, then calls notifyUpdate.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption

class DragAndDropsWithOption(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    parentOffset: () -> Offset,
    var selectionState: List<DraggingState>,
    var sentenceRect: State<Rect>,
    var onClick: (SelectableOption) -> Unit,
    var notifyUpdate: () -> Unit,
) : DragAndDropDetector(requestDisallowInterceptTouchEvent, parentOffset, { offset -> }) {
    // Unselected positions are compared after removing parentOffset, selected ones as stored; an
    // item in the Dragging state is never picked.
    override fun onDown(offset: Offset): DraggingState? {
        return selectionState.find {
            when (it.state) {
                SelectionState.UnSelected -> it.position.minus(parentOffset()).contains(offset)
                SelectionState.Selected -> it.position.contains(offset)
                else -> false
            }
        }
    }

    override fun onDrag(offset: Offset) {
        dragInfo.dragOffset = offset
        dragInfo.exactPosition = dragInfo.dragOffset - dragInfo.dragPosition
        dragInfo.draggingItem?.dragging(dragInfo.exactPosition)

        dragInfo.foundPosition = false
        dragInfo.draggingItem?.let { draggingItem ->
            for (item in selectionState) {
                // Over a selected item with time 40 the dragged item gets 41, or 39 when over the
                // back part of the first selected item.
                if (item.isSelected && item.position.contains(dragInfo.exactPosition)) {
                    val firstSelectedItem = selectionState.firstSelectedItem()
                    dragInfo.extend = 1
                    if (item.position.containsBack(dragInfo.exactPosition) && item.selectedTime == firstSelectedItem) {
                        dragInfo.extend = -1
                    }
                    draggingItem.selectedTime = item.selectedTime + dragInfo.extend
                    dragInfo.foundPosition = true
                }
            }
        }
        // Not over any selected item: the item is queued 20 after the largest selectedTime.
        if (!dragInfo.foundPosition) {
            dragInfo.draggingItem?.let { draggingItem ->
                draggingItem.selectedTime = selectionState.lastSelectedItem() + 20
            }
        }
    }

    override fun onDragEnd() {
        // Dropping on a selected item or inside the sentence keeps it selected; anywhere else
        // sends it home.
        if ((dragInfo.foundPosition || sentenceRect.value.contains(dragInfo.exactPosition))) {
            dragInfo.draggingItem?.let { draggingItem ->
                selectionState.moveForward(draggingItem)
            }
            dragInfo.draggingItem?.state = SelectionState.Selected
        } else {
            dragInfo.draggingItem?.newPlaceUnSelected()
        }
        dragInfo.isDragging = false
        dragInfo.dragOffset = Offset.Zero
        dragInfo.draggingItem = null
        notifyUpdate()
    }

    override fun onClicked() {
        // A tap toggles: an unselected item is appended after the last one, a selected item goes
        // home, then onClick receives its option.
        if (draggingItem?.state == SelectionState.UnSelected) {
            draggingItem?.let { draggingItem ->
                draggingItem?.selectedTime = selectionState.lastSelectedItem() + 20
                draggingItem?.state = SelectionState.Selected
                selectionState.moveForward(draggingItem)
            }
        } else {
            draggingItem?.newPlaceUnSelected()
        }
        draggingItem?.selectableOption?.let {
            onClick.invoke(it)
        }
        notifyUpdate()
    }
}
