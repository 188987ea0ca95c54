/*
 * Renders one row of a reorderable list of DictionaryModel entries, serving as the per-index
 * content lambda of a lazy list. For each index it draws a divider and wraps the row in
 * ReorderableItem, keyed by the item's id. Inside that, a swipe box's end action passes the id to
 * onDeleteDictionary. The row body goes to DictionaryInnerContent, along with the shared
 * innerDictionariesList and the download callback.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import valsalio.amooz.common.component.Divider
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.DictionaryModel

private class IndexedItemContent(
    private val items: List<DictionaryModel>,
    private val onDeleteDictionary: (id: Int) -> Unit,
    private val reorderableLazyColumnState: ReorderableLazyListState,
    private val innerDictionariesList: MutableState<List<DictionaryModel>>,
    private val onDownloadDictionary: (id: Int) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items; an out-of-range index throws.
        val item = items[index]
        Divider()
        val deleteAction =
            SwipeAction(
                onClick = remember(onDeleteDictionary, item) {
                    {
                        onDeleteDictionary(item.id)
                    }
                },
                icon = { DeleteSwipeActionIcon() },
                background = MainTheme.colors.error,
            )
        // The key is item.id, so two entries with the same id would share a reorder key.
        scope.ReorderableItem(
            state = reorderableLazyColumnState,
            key = item.id,
        ) { _ ->
            SwipeableActionsBox(
                endActions = listOf(deleteAction),
                swipeEnabled = true,
                backgroundUntilSwipeThreshold = MainTheme.colors.error,
            ) {
                // Passes the ReorderableItem receiver explicitly, because the swipe box lambda
                // sits between that scope and this call.
                DictionaryInnerContent(
                    index = index,
                    item = item,
                    innerDictionariesList = innerDictionariesList,
                    onDownloadDictionary = onDownloadDictionary,
                    itemScope = this@ReorderableItem,
                )
            }
        }
    }
}
