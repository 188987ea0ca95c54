/*
 * Handles a click on the floating button by pointing the arrow rotation toward the last active
 * item, then launching an animated scroll of the list toward that item.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.positiveMinus

class FloatingActionButtonClickAction(
    private val rotation: MutableState<Float>,
    private val lastActiveItemIndex: Int,
    private val firstVisibleItemIndex:State<Int>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val negativeScrollPosition: Int,
) {
    operator fun invoke() {
        // Example: lastActiveItemIndex 5 with first visible index 7 gives 4 < 7, so -90f; with
        // first visible index 3 it gives 90f.
        rotation.value = if (lastActiveItemIndex - 1 < firstVisibleItemIndex.value) -90f else 90f
        coroutineScope.launch {
            listState.animateScrollToItem(
                lastActiveItemIndex.positiveMinus(negativeScrollPosition).positiveMinus(1),
                if (negativeScrollPosition == 0) -100 else 0
            )
        }
    }
}
