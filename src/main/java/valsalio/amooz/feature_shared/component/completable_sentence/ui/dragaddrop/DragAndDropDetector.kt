/*
 * Turns raw MotionEvents into taps and drags over items that a subclass finds with onDown. A down
 * stores the hit item, the point and the time. The first move more than 10 px from that point on
 * either axis calls onDragStart once, then each such move calls onDrag. An up ends a drag with
 * onDragEnd or else checks for a tap. isDragging, isDraggingStarted and draggingItem carry one
 * gesture across events and are cleared on up or cancel, while dragInfo holds the drag geometry
 * that subclasses read.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import kotlin.math.absoluteValue

abstract class DragAndDropDetector(
    var requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent,
    var parentOffset: () -> Offset,
    var secondClickRequest: (Offset) -> Unit,
) {
    /**
     * Set by the first move past the threshold; at up time it decides between onDragEnd and the
     * tap check.
     */
    private var isDragging = false
    /**
     * Makes onDragStart run at most once per gesture.
     */
    private var isDraggingStarted = false

    /**
     * Down point in local coordinates; it is only set on ACTION_DOWN, so every move distance is
     * measured from the touch point, not the previous move.
     */
    private var lastOffset: Offset = Offset.Zero
    private var lastDownTime: Long = 0
    val dragInfo = DragInfo()

    abstract fun onDrag(offset: Offset)
    abstract fun onDragEnd()
    abstract fun onClicked()

    open fun onDragStart(offset: Offset) {
        draggingItem?.apply {
            // Unselected items are hit-tested with their position shifted by parentOffset,
            // selected ones as stored. dragPosition is the grab point inside the item: top-left
            // (50,40), parentOffset (0,0) and a press at (60,45) give (10,5).
            when (state) {
                SelectionState.UnSelected -> {
                    if ((position - parentOffset()).contains(offset)) {
                        dragInfo.isDragging = true
                        dragInfo.dragPosition = offset - (position.topLeft - parentOffset())
                        dragInfo.draggingItem = this
                        dragInfo.draggingItem?.selectedTime = System.currentTimeMillis()
                    }
                }

                SelectionState.Selected -> {
                    if (position.contains(offset)) {
                        dragInfo.isDragging = true
                        dragInfo.dragPosition = offset - position.topLeft
                        dragInfo.draggingItem = this
                        dragInfo.draggingItem?.selectedTime = System.currentTimeMillis()
                    }
                }
                SelectionState.Dragging -> {}
            }
        }
    }



    open fun onDragCancel() {
        if (isDragging) {
            dragInfo.dragOffset = Offset.Zero
            dragInfo.isDragging = false
            dragInfo.draggingItem = null
        }
    }

    /**
     * An up counts as a tap only if no drag happened and it came less than 200 ms after the down.
     */
    open fun onClickedDetector() {
        // Tap on an item without dragging it
        if (!isDragging && draggingItem != null && (System.currentTimeMillis() - lastDownTime < 200)) {
            onClicked()
        }
        // Tap outside any item
        else if (!isDragging && draggingItem == null && (System.currentTimeMillis() - lastDownTime < 200)) {
            // The down point is shifted by parentOffset before it is passed out.
            secondClickRequest(lastOffset + parentOffset())
        }
    }

    open fun onTouchEvent(it: MotionEvent): Boolean {
        when (it.action) {
            // 1. Motion Down
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                draggingItem = onDown(Offset(it.x, it.y))
                if (draggingItem != null) {
                    // Preventing parent's touch event for the purpose of scrolling
                    requestDisallowInterceptTouchEvent.invoke(true)
                }
                lastOffset = Offset(it.x, it.y)
                isDragging = false
                return true
            }

            // 2. Motion moved
            MotionEvent.ACTION_MOVE -> {
                // Down at (100,100), move to (105,112): dx 5 is not above 10 but dy 12 is, so
                // dragging starts. Later moves that come back within 10 px of the down point are
                // not passed to onDrag.
                if ((lastOffset - Offset(it.x, it.y)).moreThan(Offset(10f, 10f)) && draggingItem != null) {
                    if (!isDraggingStarted) {
                        isDraggingStarted = true
                        // Passes the down point rather than the current one, so the grab offset is
                        // taken where the finger first touched.
                        onDragStart(lastOffset)
                    }
                    isDragging = true
                    onDrag(Offset(it.x, it.y))
                }
                return true
            }

            // 3. Motion Up
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // ACTION_CANCEL never counts as a tap; both actions clear the gesture state below.
                if (isDragging) {
                    onDragEnd()
                } else if (it.action == MotionEvent.ACTION_UP) {
                    onClickedDetector()
                }
                draggingItem = null
                isDraggingStarted = false
                isDragging = false
            }
        }
        // Every event, including actions not matched above, is reported as consumed.
        return true
    }

    var draggingItem: DraggingState? = null
        private set

    abstract fun onDown(offset: Offset): DraggingState?

    private fun Offset.moreThan(other: Offset): Boolean {
        // True when either axis exceeds its limit; the limit offset is compared without taking its
        // absolute value.
        return this.x.absoluteValue > other.x
                || this.y.absoluteValue > other.y
    }
}
