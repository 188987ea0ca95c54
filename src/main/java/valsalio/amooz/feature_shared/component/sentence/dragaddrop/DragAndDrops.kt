/*
 * Helpers for a drag-and-drop sentence builder. Each item has a selectedTime that acts as its
 * order key. These functions read and shift that key, switch an item between its resting home rect
 * and a placed rect, and move its rect during a drag. moveForward adds 10 to every key after the
 * dropped item, so a key one above a neighbour ends up between that neighbour and the next item.
 */
package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal fun List<DraggingState>.moveForward(draggingItem: DraggingState) {
    // Sorting makes index order match sentence order. sortedBy is stable, so items with equal keys
    // keep their list order. Example: keys 10, 20, 21 (dragged) and 30 give index 2, so 30 becomes
    // 40.
    val sortedDragItems = sortedBy { it.selectedTime }
    // If the item is absent, indexOf returns -1 and every item is shifted.
    val draggingIndex = sortedDragItems.indexOf(draggingItem)
    sortedDragItems.forEachIndexed { index, dragItem ->
        if (index > draggingIndex) {
            dragItem.selectedTime += 10
        }
    }
}

/**
 * Checks every item, selected or not. It returns 0 for an empty list or when no key is above 0.
 * Callers add 20 to this result to append an item at the end.
 */
internal fun List<DraggingState>.lastSelectedItem(): Long {
    var maxSelectedTime: Long = 0
    forEach {
        if (it.selectedTime > maxSelectedTime) maxSelectedTime = it.selectedTime
    }
    return maxSelectedTime
}

/**
 * Only selected items count. If none is selected, the result stays Long.MAX_VALUE.
 */
internal fun List<DraggingState>.firstSelectedItem(): Long {
    var minSelectedTime: Long = Long.MAX_VALUE
    forEach {
        if (it.isSelected && it.selectedTime < minSelectedTime) minSelectedTime = it.selectedTime
    }
    return minSelectedTime
}

// Hit test against the rect shifted left by 40% of its width.
internal fun Rect.containsBack(offset: Offset): Boolean =
    offset.x >= left - (width / 2.5) && offset.x < right - (width / 2.5) && offset.y >= top && offset.y < bottom

internal fun DraggingState.newPlaceSelected(rect: Rect) {
    this.position = rect
    state = SelectionState.Selected
}

internal fun DraggingState.newPlaceUnSelected() {
    position = home
    state = SelectionState.UnSelected
}

/**
 * Also clears the extra positions list that the tap variant keeps.
 */
internal fun TapDraggingState.newPlaceUnSelected() {
    positions = emptyList()
    position = home
    state = SelectionState.UnSelected
}

internal fun DraggingState.dragging(dragOffset: Offset) {
    // The rect keeps the home size, and its top-left corner is the drag offset.
    val rect = Rect(
        left = dragOffset.x,
        top = dragOffset.y,
        right = dragOffset.x + home.width,
        bottom = dragOffset.y + home.height
    )
    if (state != SelectionState.Dragging) {
        state = SelectionState.Dragging
    }
    position = rect
}

internal fun TapDraggingState.dragging(dragOffset: Offset) {
    val rect = Rect(
        left = dragOffset.x,
        top = dragOffset.y,
        right = dragOffset.x + home.width,
        bottom = dragOffset.y + home.height
    )
    if (state != SelectionState.Dragging) {
        state = SelectionState.Dragging
    }
    positions = emptyList()
    position = rect
}

internal val DraggingState.isSelected: Boolean
    get() = state == SelectionState.Selected

internal val TapDraggingState.isSelected: Boolean
    get() = state == SelectionState.Selected

internal val DraggingState.isDragging: Boolean
    get() = state == SelectionState.Dragging

private fun Rect.plus(offset: Offset): Rect =
    Rect(topLeft.plus(offset), bottomRight.plus(offset))

/**
 * A null receiver yields a zero-size rect at the origin, because other minus other is zero.
 */
internal operator fun Rect?.minus(other: Offset): Rect = Rect(
    (this?.topLeft ?: other) - other,
    (this?.bottomRight ?: other) - other
)

/**
 * Only top and bottom are shifted by other. A null receiver gives left and right 0, and top and
 * bottom also 0.
 */
internal operator fun Rect?.minus(other: Rect) =
    Rect(
        this?.left ?: 0f,
        (this?.top ?: (other.top)) - other.top,
        this?.right ?: 0f,
        (this?.bottom ?: other.bottom) - other.bottom
    )
