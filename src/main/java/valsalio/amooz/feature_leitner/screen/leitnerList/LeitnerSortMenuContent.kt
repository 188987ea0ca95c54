/*
 * Shows the sort options menu, whose visibility lives in a MutableState owned by the caller.
 * Dismissing sets it to false, and picking an option also sets it to false and then passes the
 * option to onSortLeitnerList.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import valsalio.amooz.feature_leitner.component.LeitnerSortOptionsMenu
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

internal class LeitnerSortMenuContent(
    private val state: LeitnerListState,
    private val onSortLeitnerList: (LeitnerSoringModel) -> Unit,
    private val sortMenuVisible: MutableState<Boolean>,
){
    @Composable
     fun BoxScope.Content(){
                 // Visibility is cleared before the sort callback runs, so the menu is hidden even
                 // if that callback throws. The highlighted choice comes from
                 // state.currentSortingModel.
                 LeitnerSortOptionsMenu(
                     menuVisible = sortMenuVisible.value,
                     currentSorting = state.currentSortingModel,
                     onDismissMenu = {
                         sortMenuVisible.value = false
                     },
                     onSortLeitnerList = { sortOption ->
                         sortMenuVisible.value = false
                         onSortLeitnerList(sortOption)
                     }
                 )
    }
}
