/*
 * Switches the relations screen to the tab at index, restoring that tab's paging position when its
 * list is loaded, otherwise resetting paging and loading again, then closes the keyboard.
 */
package valsalio.amooz.feature_student.screen.relations

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.PaginationState

internal suspend fun RelationsScreenViewModel.runOnTabChanged(index: Int) {
    // Index 0 reads followers and any other index reads followings, while only index 1 maps to the
    // "following" relation.
    val list = if (index == 0) state.value.followers?.students else state.value.followings?.students
    val pagination = if (index == 0) state.value.followers?.pagination else state.value.followings?.pagination
    if (!list.isNullOrEmpty()) {
        // The tab already has data: restore its paging position instead of reloading.
        _state.update {
            // If pagination is null, page falls back to 0 and both compared values are null, so
            // endReached becomes true.
            it.copy(
                message = null,
                currentTabPage = index,
                currentTabRelation = if (index == 1) "following" else "followers",
                paginationState = it.paginationState.copy(
                    page = pagination?.page ?: 0,
                    endReached = pagination?.page == pagination?.page_count
                )
            )
        }
    } else {
        _state.update {
            it.copy(
                currentTabPage = index,
                currentTabRelation = if (index == 1) "following" else "followers",
                paginationState = PaginationState()
            )
        }

        getData(true)
    }

    _uiAction.emit(RelationsUiAction.CloseKeyBoard)
}
