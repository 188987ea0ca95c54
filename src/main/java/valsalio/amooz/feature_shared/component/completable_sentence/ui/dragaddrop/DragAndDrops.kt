/*
 * Extension helpers that order DraggingState items by selectedTime, move them between their home
 * rect and a chosen slot while updating SelectionState, and do rect arithmetic between coordinate
 * frames; dragging is called repeatedly during a drag, then newPlaceSelected or newPlaceUnSelected
 * settles the item.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RectAndLength

/**
 * Sorts a copy by selectedTime and adds 10 to every item after draggingItem; for times 40, 41
 * (dragged), 60 the last becomes 70. If draggingItem is absent, indexOf gives -1 and every item
 * shifts.
 */
fun List<DraggingState>.moveForward(draggingItem: DraggingState) {
    val list = this.sortedBy { it.selectedTime }
    val indexOfDraggingItem = list.indexOf(draggingItem)
    list.mapIndexed { index, dragItem ->
        if (index > indexOfDraggingItem) {
            dragItem.selectedTime += 10
        }
    }
}

/**
 * Counts every item, selected or not, and returns 0 for an empty list.
 */
fun List<DraggingState>.lastSelectedItem(): Long {
    var lastSelectedItem = 0L
    forEach {
        if (it.selectedTime > lastSelectedItem) {
            lastSelectedItem = it.selectedTime
        }
    }
    return lastSelectedItem
}

/**
 * Only selected items count; returns Long.MAX_VALUE when none is selected.
 */
fun List<DraggingState>.firstSelectedItem(): Long {
    var firstSelectedItem = Long.MAX_VALUE
    forEach {
        if (it.isSelected && it.selectedTime < firstSelectedItem) {
            firstSelectedItem = it.selectedTime
        }
    }
    return firstSelectedItem
}

/**
 * Tests a rect shifted left by 40% of its width: for left 100 and width 50, x must lie in [80,
 * 130).
 */
fun Rect.containsBack(offset: Offset): Boolean {
    return offset.x >= this.left - this.width / 2.5 &&
            offset.x < this.right - this.width / 2.5 &&
            offset.y >= this.top &&
            offset.y < this.bottom
}


fun DraggingState.newPlaceSelected(rect: Rect) {
    position = rect
    state = SelectionState.Selected
}
fun TapDraggingState.newPlaceSelected(ral : List<RectAndLength>) {
    // All segments are kept only when the text is longer than the first segment and there are
    // several; ral must not be empty.
    if (selectableOption.text.length > ral.first().length && ral.size != 1) {
        position = ral.first().rect
        positions = ral
    }
    else {
        position = ral.first().rect
    }
    state = SelectionState.Selected
}


fun DraggingState.newPlaceUnSelected() {
    position = home
    state = SelectionState.UnSelected
}

fun TapDraggingState.newPlaceUnSelected() {
    positions = listOf()
    position = home
    state = SelectionState.UnSelected
}

/**
 * Offset (10, 20) with a 30x15 home gives the rect (10, 20, 40, 35).
 */
fun DraggingState.dragging(offset: Offset) {
    val rect = Rect(
        left = offset.x,
        top = offset.y,
        right = offset.x + home.width,
        bottom = offset.y + home.height,
    )
    if (state != SelectionState.Dragging) {
        state = SelectionState.Dragging
    }
    position = rect
}

fun TapDraggingState.dragging(offset: Offset) {
    val rect = Rect(
        left = offset.x,
        top = offset.y,
        right = offset.x + home.width,
        bottom = offset.y + home.height,
    )
    if (state != SelectionState.Dragging) {
        state = SelectionState.Dragging
    }
    positions = listOf()
    position = rect
}

val DraggingState.isSelected get() = state == SelectionState.Selected
val TapDraggingState.isSelected get() = state == SelectionState.Selected
fun DraggingState.isDragging() = state == SelectionState.Dragging
fun TapDraggingState.isDragging() = state == SelectionState.Dragging

private operator fun Rect.plus(other: Offset): Rect {
    return Rect(this.topLeft + other, this.bottomRight + other)
}

/**
 * A null receiver falls back to other, giving a zero rect at the origin.
 */
operator fun Rect?.minus(other: Offset): Rect {
    return Rect(
        (this?.topLeft ?: other) - other,
        (this?.bottomRight ?: other) - other
    )
}
/**
 * Only top and bottom are shifted; left and right are kept, or become 0 for a null receiver.
 */
operator fun Rect?.minus(other: Rect): Rect {
    return Rect(
        this?.left ?: 0f,
        (this?.top ?: other.top) - other.top,
        this?.right ?: 0f,
        (this?.bottom ?: other.bottom) - other.bottom
    )
}
