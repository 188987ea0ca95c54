/*
 * Places option items into slots laid out as paths of rectangles, by dragging or by tapping. A
 * drag keeps the grab point under the finger. On release the item drops into the first path with a
 * rectangle that holds a point 16 dp inside the item's top-left corner, and that path's current
 * item is unselected. If no such path is found, the item goes back to unselected. A tap on an
 * unselected item places it in the free slot that findFirstUnAllocatedPosition returns, and a tap
 * on a selected one unselects it. Each change is followed by notifyUpdate.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RectAndLength
import valsalio.amooz.feature_shared.component.completable_sentence.ui.findFirstUnAllocatedPosition

class DragAndDropDetectorWithTop(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    parentOffset: () -> Offset,
    secondClickRequest: (Offset) -> Unit,
    var selectionState: List<TapDraggingState>,
    var paths: SnapshotStateList<List<RectAndLength>>,
    var onClick: (SelectableOption) -> Unit,
    var density: Density,
    var notifyUpdate: () -> Unit,
) : DragAndDropDetector(
    requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent,
    parentOffset = parentOffset,
    secondClickRequest = secondClickRequest,
) {
    override fun onDrag(offset: Offset) {
        dragInfo.dragOffset = offset
        // exactPosition is the item's new top-left: a finger at (80,70) with grab offset (10,5)
        // gives (70,65).
        dragInfo.exactPosition = dragInfo.dragOffset - dragInfo.dragPosition
        (dragInfo.draggingItem as? TapDraggingState)?.let { it.dragging(dragInfo.exactPosition) }
    }

    override fun onDragEnd() {
        var placed = false
        paths.forEach { path ->
            path.find {
                // The probe sits 16 dp right of and below the item's top-left; at density 2 a
                // top-left of (100,200) probes (132,232). Within one path only the first
                // containing rectangle is used.
                it.rect.contains(dragInfo.exactPosition + Offset(density.run {16.dp.toPx()},density.run {16.dp.toPx()}))
            }?.let { touchedRect ->
                if (dragInfo.draggingItem is TapDraggingState) {
                    // The current occupant is the first item whose position, or any rectangle in
                    // its positions, equals a rectangle of this path.
                    val oldState = selectionState.firstOrNull { oldS ->
                        path.any { it.rect == oldS.position || oldS.positions.any { pos ->
                            pos.rect == it.rect
                        } }
                    }
                    // Only the first matching path in paths order takes the item; later matches
                    // change nothing.
                    if (!placed) {
                        if (oldState != null) {
                            oldState.newPlaceUnSelected()
                        }
                        (dragInfo.draggingItem as TapDraggingState).newPlaceSelected(path)
                        placed = true
                        notifyUpdate()
                    }
                }
            }
        }
        // With no target hit, the item returns to its unselected place.
        if (!placed) {
            (dragInfo.draggingItem as? TapDraggingState)?.newPlaceUnSelected()
            notifyUpdate()
        }
        // Clears the shared drag state; the base class resets its own flags after this returns.
        dragInfo.isDragging = false
        dragInfo.dragOffset = Offset.Zero
        dragInfo.draggingItem = null
    }

    override fun onClicked() {
        val unSelectedFirst: TapDraggingState?
        when (draggingItem?.state) {
            SelectionState.UnSelected -> {
                // A null result leaves the item where it is.
                val posPair = findFirstUnAllocatedPosition(selectionState, paths)
                // Handle the state when all are allocated
                if (posPair != null) {
                    unSelectedFirst = draggingItem as? TapDraggingState
                    unSelectedFirst?.newPlaceSelected(posPair)
                }
            }

            SelectionState.Selected -> {
                unSelectedFirst = draggingItem as? TapDraggingState
                unSelectedFirst?.newPlaceUnSelected()
            }
            SelectionState.Dragging -> {}

            null -> {}
        }
        // The option is reported on every tap on an item, even when no free slot was found.
        draggingItem?.selectableOption?.let(onClick)
        notifyUpdate()
    }

    override fun onDown(offset: Offset): TapDraggingState? {
        // Items are checked in list order and the first hit wins; a selected item is hit through
        // its position or any rectangle in positions, and dragging items are never hit.
        selectionState.forEach {
            when (it.state) {
                SelectionState.UnSelected -> {
                    if ((it.position - parentOffset()).contains(offset)) {
                        return it
                    }
                }
                SelectionState.Selected -> {
                    if (it.position.contains(offset)) {
                        return it
                    }
                    it.positions.forEach { pos ->
                        if (pos.rect.contains(offset)) {
                            return it
                        }
                    }
                }
                SelectionState.Dragging -> {}
            }
        }
        return null
    }
}
