package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * Snaps the list so that an item's center lands on the viewport's center.
 */
fun lazyListSnapLayoutInfoProvider(lazyListState: LazyListState): SnapLayoutInfoProvider =
    SnapLayoutInfoProvider(lazyListState, SnapPosition.Center)

/**
 * Index of the visible item whose center is nearest the viewport's center; the first visible
 * index while nothing is laid out.
 */
fun LazyListState.getMostMiddleItemIndex(): State<Int> = derivedStateOf {
    val info = layoutInfo
    val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
    info.visibleItemsInfo.minByOrNull { kotlin.math.abs(it.offset + it.size / 2 - center) }?.index
        ?: firstVisibleItemIndex
}
