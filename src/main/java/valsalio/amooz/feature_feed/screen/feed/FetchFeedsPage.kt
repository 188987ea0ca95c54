/*
 * Loads the next page of the student feed for one tab and tracks that tab's loading and error
 * flags in its slot of paginationStateList. The tab is first marked loading through updateState,
 * then page + 1 is requested with the view model's pageSize. A successful payload goes through
 * getAnalyzedFeedUseCase and the mapper into updateStudentFeedModel, and an error response records
 * the failure in the same slot.
 */
package valsalio.amooz.feature_feed.screen.feed

import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.mapper.toStudentFeedModel

internal suspend fun FeedViewModel.fetchFeedsPage(
    paginationState: PaginationState,
    selectedTabIndex: Int,
    queryType: String?,
) {
    // Once the end is reached, no request is made and the state is left as it is.
    if (paginationState.endReached) return
    // Mark the selected tab as loading more before requesting the next page
    val loadingStateList = state.value.paginationStateList.toMutableList()
    // selectedTabIndex must be a valid index into paginationStateList, or this assignment throws.
    loadingStateList[selectedTabIndex] = paginationState.copy(isLoading = true, error = false)
    updateState(
        loadingStateList,
        state.value.allFeeds,
        state.value.supportFeeds,
        state.value.conversationsFeeds,
        state.value.unreadConversationCount,
        state.value.unreadSupportCount,
        state.value.todaySectionIndex,
        state.value.recentWeekSectionIndex,
        state.value.olderSectionIndex,
        selectedTabIndex,
    )
    // Pages follow the stored page, so a tab whose state holds page 2 requests page 3.
    val nextPage = paginationState.page + 1
    val response =
        getStudentFeedUseCase(
            page = nextPage,
            page_size = pageSize,
            type = queryType,
            trackTag = getViewModelName(),
        )
    if (response.isSuccessful()) {
        (response as Response.Success).data?.also {
            updateStudentFeedModel(getAnalyzedFeedUseCase(it).toStudentFeedModel(), selectedTabIndex, it.students)
        }
    }
    if (response.isError()) {
        (response as Response.Error).message
        // The list is read again from state rather than reusing loadingStateList, so other slots
        // changed during the request are kept and only this tab's slot is replaced.
        val errorStateList = state.value.paginationStateList.toMutableList()
        errorStateList[selectedTabIndex] =
            paginationState.copy(isLoading = false, error = true)
        updateState(
            errorStateList,
            state.value.allFeeds,
            state.value.supportFeeds,
            state.value.conversationsFeeds,
            state.value.unreadConversationCount,
            state.value.unreadSupportCount,
            state.value.todaySectionIndex,
            state.value.recentWeekSectionIndex,
            state.value.olderSectionIndex,
            selectedTabIndex,
        )
    }
}
