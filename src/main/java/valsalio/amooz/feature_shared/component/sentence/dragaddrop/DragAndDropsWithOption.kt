/*
 * Handles gestures for a sentence built by picking options. A press finds the touched item, and a
 * drag moves it while taking an order key from the selected item under the pointer. Release or
 * click then commits or undoes the choice. The shared DragInfo carries the dragged item, pointer
 * offsets and the found-slot flag from onDrag to onDragEnd, which clears them. selectionState
 * holds all items, their selectedTime keys set the order, and each change ends with notifyUpdate.
 */
package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption

internal class DragAndDropsWithOption(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    parentOffset: () -> Offset,
    var selectionState: List<DraggingState>,
    var sentenceRect: State<Rect>,
    var onClick: (SelectableOption) -> Unit,
    var notifyUpdate: () -> Unit,
) : DragAndDropDetector(
    requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent,
    parentOffset = parentOffset,
    secondClickRequest = { }
) {
    override fun onDown(offset: Offset): DraggingState? {
        // Unselected items are tested after the parent offset is removed from their position,
        // while selected ones are tested as they are. The first match in list order wins.
        selectionState.forEach { item ->
            if (item.state == SelectionState.UnSelected &&
                (item.position - parentOffset.invoke()).contains(offset)
            ) {
                return item
            }
            if (item.state == SelectionState.Selected && item.position.contains(offset)) {
                return item
            }
        }
        return null
    }

    override fun onDrag(offset: Offset) {
        dragInfo.apply {
            dragOffset = offset
            // The pointer minus the grab point inside the item gives the item's new top-left
            // corner.
            exactPosition = dragOffset - dragPosition
            draggingItem?.dragging(exactPosition)
            var add = false
            draggingItem?.let {
                // Hovering a selected item gives the dragged item that item's key plus one, which
                // places it just after. Only over the back part of the first selected item is it
                // minus one, placing it before. Example: keys 10, 20 and 30, hovering 20, give 21.
                selectionState.forEach { item ->
                    if (item.isSelected &&
                        item.position
                            .contains(exactPosition)
                    ) {
                        val first = selectionState.firstSelectedItem()
                        extend = 1
                        if (item.position.containsBack(exactPosition) && item.selectedTime == first) {
                            extend = -1
                        }

                        draggingItem?.selectedTime = item.selectedTime + extend
                        add = true
                    }
                }
            }
            foundPosition = add
            // With no selected item under the pointer, the dragged item goes to the end, 20 past
            // the highest key.
            if (!foundPosition) {
                draggingItem?.selectedTime = selectionState.lastSelectedItem() + 20
            }
        }
    }

    override fun onDragEnd() {
        // The item stays in the sentence if a slot was found or it was released inside the
        // sentence rect. moveForward then pushes later keys up by 10.
        if (dragInfo.foundPosition || sentenceRect.value.contains(dragInfo.exactPosition)) {
            dragInfo.draggingItem?.let { selectionState.moveForward(it) }
            dragInfo.draggingItem?.state = SelectionState.Selected
        } else {
            dragInfo.draggingItem?.newPlaceUnSelected()
        }
        dragInfo.apply {
            isDragging = false
            dragOffset = Offset.Zero
            draggingItem = null
        }

        notifyUpdate.invoke()
    }

    override fun onClicked() {
        // A tap toggles the item. An unselected item is appended after the highest key and
        // selected, and any other item returns home.
        if (draggingItem?.state == SelectionState.UnSelected) {
            draggingItem?.let {
                draggingItem?.selectedTime = selectionState.lastSelectedItem() + 20
                draggingItem?.state = SelectionState.Selected
                selectionState.moveForward(it)
            }
        } else {
            draggingItem?.newPlaceUnSelected()
        }
        // Reading selectableOption before it is assigned throws.
        draggingItem
            ?.selectableOption
            ?.let {
                onClick.invoke(it)
            }
        notifyUpdate.invoke()
    }
}
