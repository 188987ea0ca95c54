/*
 * Renders one dictionary row of a reorderable list and gives it accessibility actions that move it
 * one place without dragging. The order lives in a MutableState list shared with sibling rows.
 * Each action copies that list, moves the entry at this row's index, and writes the copy back, so
 * readers of the state see the new order. The drag handle comes from the reorderable item scope,
 * and a download tap reports the dictionary's id.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics

import sh.calvin.reorderable.ReorderableCollectionItemScope
import valsalio.amooz.feature_leitner.model.DictionaryModel

private class SwipeableDictionaryItem(
    private val index: Int,
    private val innerDictionariesList: MutableState<List<DictionaryModel>>,
    private val reorderableItem: ReorderableCollectionItemScope,
    private val item: DictionaryModel,
    private val onDownloadDictionary: (Int) -> Unit,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope){
        LexemeDictionarySettingsItem(modifier =
        // Accessibility actions that reorder the item without dragging
        Modifier.semantics {
            customActions = listOf(
                CustomAccessibilityAction(
                    "Move Up",
                ) {
                    if (index > 0) {
                        val list = innerDictionariesList.value.toMutableList()
                        // removeAt returns the moved entry, which is then reinserted one place
                        // earlier: with [a, b, c, d] and index 2, removing c gives [a, b, d], and
                        // inserting at 1 gives [a, c, b, d].
                        list.add(index - 1, list.removeAt(index))
                        innerDictionariesList.value = list
                        true
                    } else {
                        // At the first row nothing moves, and false tells the accessibility
                        // service the action was not performed.
                        false
                    }
                },
                CustomAccessibilityAction(
                    "Move Down",
                ) {
                    if (index < innerDictionariesList.value.size - 1) {
                        val list = innerDictionariesList.value.toMutableList()
                        // After the removal the list is one shorter, so index + 1 is at most its
                        // new size and add may append: with [a, b, c] and index 1 the result is
                        // [a, c, b].
                        list.add(index + 1, list.removeAt(index))
                        innerDictionariesList.value = list
                        true
                    } else {
                        false
                    }
                })
        },
            item = item,
            dragHandleModifier = with(reorderableItem) { Modifier.draggableHandle() },
            scope = reorderableItem,
            onDownloadClicked = {
                onDownloadDictionary(item.id)
            })
    }
}
