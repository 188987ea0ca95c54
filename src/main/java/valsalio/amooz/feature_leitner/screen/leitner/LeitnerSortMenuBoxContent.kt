/*
 * Shows the Leitner sort options menu inside a Box only once the box list has loaded successfully,
 * with its visibility held in a shared MutableState.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import valsalio.amooz.common_domain.model.isSuccess
import valsalio.amooz.feature_leitner.component.LeitnerSortOptionsMenu
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

@Composable
internal fun BoxScope.LeitnerSortMenuBoxContent(
    state: LeitnerState,
    sortMenuVisible: MutableState<Boolean>,
    onSortLeitnerList: (LeitnerSoringModel) -> Unit,
) {
    if (state.loadingBoxState.isSuccess()) {
        LeitnerSortOptionsMenu(
            menuVisible = sortMenuVisible.value,
            currentSorting = state.currentSortingModel,
            onDismissMenu = { sortMenuVisible.value = false },
            onSortLeitnerList = { sort ->
                sortMenuVisible.value = false
                onSortLeitnerList(sort)
            },
        )
    }
}
