package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.TapDraggingState

/**
 * The first path no selected item occupies (by its main rect or any of its other rects, as
 * DragAndDropDetectorWithTop.onDragEnd matches occupants), or null when every path is taken.
 */
fun findFirstUnAllocatedPosition(
    selectionState: List<TapDraggingState>,
    paths: List<List<RectAndLength>>,
): List<RectAndLength>? = paths.firstOrNull { path ->
    selectionState.none { item ->
        item.state == SelectionState.Selected && path.any { slot ->
            slot.rect == item.position || item.positions.any { it.rect == slot.rect }
        }
    }
}
