/*
 * Turns raw MotionEvents into drag and click callbacks for a subclass that reports, through
 * onDown, what lies under the finger. A move of more than 10 px from the down point on either axis
 * starts a drag: onDragStart is called once, then onDrag on each later move. Up or cancel ends the
 * gesture with onDragEnd; otherwise a quick up goes to onClickedDetector. Gesture state sits in
 * private flags, while dragInfo is filled by onDragStart and cleared by onDragCancel.
 */
package valsalio.amooz.feature_shared.component.sentence.dragaddrop

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import kotlin.math.abs

abstract class DragAndDropDetector(
    var requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    var parentOffset: () -> Offset,
    var secondClickRequest: (Offset) -> Unit,
) {
    val dragInfo: DragInfo = DragInfo()
    private var lastOffset = Offset.Zero
    private var isDragging = false
    private var isDraggingStarted = false
    private var lastDownTime = 0L
    /**
     * Set from onDown's result on each ACTION_DOWN and cleared when the gesture ends; null means
     * the press hit nothing draggable.
     */
    var draggingItem: DraggingState? = null
        private set

    abstract fun onDown(offset: Offset): DraggingState?
    abstract fun onDrag(offset: Offset)
    abstract fun onDragEnd()
    abstract fun onClicked()

    /**
     * An UnSelected item's position is taken to be in the parent's coordinates, so parentOffset()
     * is subtracted before the hit test and in the grab point. A Selected item's position is
     * compared with the touch directly. dragInfo is filled only when the touch falls inside the
     * item, and dragPosition is then the touch point measured from the item's top-left corner.
     */
    open fun onDragStart(offset: Offset) {
        val draggingItem = draggingItem
        if (draggingItem != null) {
            if (draggingItem.state == SelectionState.UnSelected) {
                if ((draggingItem.position - parentOffset()).contains(offset)) {
                    dragInfo.isDragging = true
                    dragInfo.dragPosition = offset - (draggingItem.position.topLeft - parentOffset())
                    dragInfo.draggingItem = draggingItem
                    dragInfo.draggingItem?.selectedTime = System.currentTimeMillis()
                }
            } else if (draggingItem.state == SelectionState.Selected && draggingItem.position.contains(
                    offset
                )
            ) {
                dragInfo.isDragging = true
                dragInfo.dragPosition = offset - draggingItem.position.topLeft
                dragInfo.draggingItem = draggingItem
                dragInfo.draggingItem?.selectedTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Clears dragInfo only when a drag was in progress; the detector's own flags are reset by
     * onTouchEvent instead.
     */
    open fun onDragCancel() {
        if (isDragging) {
            dragInfo.dragOffset = Offset.Zero
            dragInfo.isDragging = false
            dragInfo.draggingItem = null
        }

    }

    /**
     * A click needs no drag and less than 200 ms since the down event. If an item was under the
     * finger, onClicked runs; otherwise secondClickRequest gets the down point shifted into parent
     * coordinates.
     */
    open fun onClickedDetector() = when {
        !isDragging && draggingItem != null && System.currentTimeMillis() - lastDownTime < 200 -> onClicked()
        !isDragging && draggingItem == null && System.currentTimeMillis() - lastDownTime < 200 -> secondClickRequest(
            lastOffset + parentOffset()
        )
        else -> {}
    }

    /**
     * Always returns true, so every event is consumed.
     */
    open fun onTouchEvent(it: MotionEvent): Boolean {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                draggingItem = onDown(Offset(it.x, it.y))
                if (draggingItem != null) {
                    // Only when an item was hit, ancestors are asked not to intercept the rest of
                    // the gesture.
                    requestDisallowInterceptTouchEvent.invoke(true)
                }
                lastOffset = Offset(it.x, it.y)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val currentOffset = Offset(it.x, it.y)
                // lastOffset is set only on down, so distance is measured from the down point: a
                // down at (0,0) then a move to (11,3) passes on x. Moves are ignored when nothing
                // was hit.
                if ((lastOffset - currentOffset).moreThan(Offset(10f, 10f))) {
                    if (draggingItem != null) {
                        if (!isDraggingStarted) {
                            isDraggingStarted = true
                            // Passes the down point rather than the current one, so the grab
                            // offset reflects where the finger first landed.
                            onDragStart(lastOffset)
                        }
                        isDragging = true
                        onDrag(currentOffset)
                    }
                }
            }

            // Cancel ends the gesture like up, but only up counts as a click.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    onDragEnd()
                } else if (it.action == MotionEvent.ACTION_UP) {
                    onClickedDetector()
                }
                // Resets per-gesture state after both up and cancel.
                draggingItem = null
                isDraggingStarted = false
                isDragging = false
            }
        }
        return true
    }

    /**
     * Checks each axis on its own, not the straight-line distance.
     */
    private fun Offset.moreThan(other: Offset) = abs(x) > other.x || abs(y) > other.y
}
