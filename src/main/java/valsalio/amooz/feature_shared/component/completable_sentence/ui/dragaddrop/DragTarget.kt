package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/** The drag in progress, shared by every DragTarget and DropTarget under one provider. */
val LocalDragTargetInfo = compositionLocalOf { DragTargetInfo() }

/**
 * Content that can be picked up with a long press; while dragged, dragData is what a DropTarget
 * receives. content gets (isDragging, isSelected) for this item.
 */
@Composable
fun DragTarget(
    modifier: Modifier = Modifier,
    dragData: Pair<Int, Any>,
    content: @Composable (isDragging: Boolean, isSelected: Boolean) -> Unit,
) {
    var currentPosition by remember { mutableStateOf(Offset.Zero) }
    val info = LocalDragTargetInfo.current
    Box(
        modifier = modifier
            .onGloballyPositioned { currentPosition = it.boundsInWindow().topLeft }
            .pointerInput(dragData) {
                detectDragGesturesAfterLongPress(
                    onDragStart = {
                        info.dataToDrop = dragData
                        info.isDragging = true
                        info.dragPosition = currentPosition + it
                        info.draggableComposable = { dragging, selected -> content(dragging, selected); true }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        info.dragOffset += dragAmount
                    },
                    onDragEnd = {
                        info.isDragging = false
                        info.dragOffset = Offset.Zero
                    },
                    onDragCancel = {
                        info.dataToDrop = null
                        info.isDragging = false
                        info.dragOffset = Offset.Zero
                    },
                )
            }
    ) {
        content(info.isDragging && info.dataToDrop == dragData, false)
    }
}

/**
 * Area that takes drops. content gets whether the pointer is inside it, the dropped data (non-null
 * once a drag ends inside it), the pointer position in window coordinates and the dragged data.
 */
@Composable
fun DropTarget(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(
        isInBound: Boolean,
        dropData: Pair<Int, Any>?,
        dragPosition: Offset,
        dragData: Pair<Int, Any>?,
    ) -> Unit,
) {
    val info = LocalDragTargetInfo.current
    val position = info.dragPosition + info.dragOffset
    var isInBound by remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val dragData = info.dataToDrop as? Pair<Int, Any>
    Box(modifier = modifier.onGloballyPositioned { isInBound = it.boundsInWindow().contains(position) }) {
        content(isInBound, if (isInBound && !info.isDragging) dragData else null, position, dragData)
    }
}
