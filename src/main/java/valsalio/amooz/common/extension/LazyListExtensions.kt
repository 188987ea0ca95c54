package valsalio.amooz.common.extension

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [onLoadMore] when the last visible item comes within [buffer] items of the end of the
 * list, once the user has scrolled it.
 */
@Composable
fun LazyListState.OnBottomReached(buffer: Int = 0, onLoadMore: suspend () -> Unit) {
    val hasUserScrolled = remember(this) { mutableStateOf(false) }
    val shouldLoadMore = remember(this, buffer) {
        derivedStateOf {
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            lastVisible.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }
    LaunchedEffect(this) {
        snapshotFlow { firstVisibleItemScrollOffset }.collect(OnBottomReachedCollector(hasUserScrolled))
    }
    LaunchedEffect(shouldLoadMore, hasUserScrolled) {
        snapshotFlow { shouldLoadMore.value && hasUserScrolled.value }
            .distinctUntilChanged()
            .filter { it }
            .collect { onLoadMore() }
    }
}

/** True while the list was last moved toward its start (or has not moved yet). */
@Composable
fun LazyListState.isScrollingUp(): State<Boolean> {
    val state = this
    return produceState(initialValue = true, state) {
        val lastIndex = Ref.IntRef().apply { element = state.firstVisibleItemIndex }
        val lastScroll = Ref.IntRef().apply { element = state.firstVisibleItemScrollOffset }
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect(IsScrollingUpCollector(lastIndex, lastScroll, this))
    }
}

/**
 * Scrolls to [index] (plus [scrollOffset] px) with [spec] instead of the default animation. An item
 * not laid out yet is approached by the average item size, then snapped to exactly.
 */
suspend fun LazyListState.animateScrollToItemWithSpec(
    index: Int,
    scrollOffset: Int = 0,
    spec: AnimationSpec<Float> = spring(),
) {
    val visible = layoutInfo.visibleItemsInfo
    val target = visible.firstOrNull { it.index == index }
    if (target != null) {
        animateScrollBy((target.offset + scrollOffset).toFloat(), spec)
        return
    }
    val averageSize = if (visible.isEmpty()) 0f else visible.sumOf { it.size }.toFloat() / visible.size
    val distance = (index - firstVisibleItemIndex) * averageSize - firstVisibleItemScrollOffset + scrollOffset
    animateScrollBy(distance, spec)
    scrollToItem(index, scrollOffset)
}
