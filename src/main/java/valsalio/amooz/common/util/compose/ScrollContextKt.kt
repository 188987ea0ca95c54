/*
 * Derives a ScrollContext telling whether a lazy list or a plain scrollable sits at its start and
 * at its end. Both overloads wrap the check in derivedStateOf, so readers recompose only when
 * either flag flips, not on every scroll offset change.
 */
package valsalio.amooz.common.util.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * An empty list gives null on the left and -1 on the right, so the result is false.
 */
fun LazyListState.isLastItemVisible(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
fun LazyListState.isFirstItemVisible(): Boolean = firstVisibleItemIndex == 0

@Composable
fun rememberScrollContext(listState: LazyListState): ScrollContext {
    val scrollContext: ScrollContext by remember {
        derivedStateOf { ScrollContext(listState.isFirstItemVisible(), listState.isLastItemVisible()) }
    }
    return scrollContext
}

@Composable
fun rememberScrollContext(listState: ScrollState): ScrollContext {
    val scrollContext: ScrollContext by remember {
        derivedStateOf {
            // ScrollState.maxValue is 0 when the content fits, so both flags are then true at
            // once.
            ScrollContext(listState.value == 0, listState.value == listState.maxValue)
        }
    }
    return scrollContext
}
