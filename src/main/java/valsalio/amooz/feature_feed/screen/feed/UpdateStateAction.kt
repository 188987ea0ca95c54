/*
 * Pushes a freshly built set of feed lists, unread counts, section indices and pagination states
 * into the FeedViewModel state. It marks the loading box as loading, error or success from the
 * selected tab's pagination entry and that tab's list in the current state. The loading and error
 * outcomes store only the pagination list and the box state. When asked, it then tells the view
 * model to sync the other tabs.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_feed.model.StudentFeedModel

internal class UpdateStateAction(
    private val selectedTabIndex: Int,
    private val viewModel: FeedViewModel,
    private val paginationStateList: List<PaginationState>,
    private val allowUpdateDataOtherTab: Boolean,
    private val allFeeds: StudentFeedModel,
    private val supportFeeds: StudentFeedModel,
    private val conversationsFeeds: StudentFeedModel,
    private val unreadConversationCount: Int,
    private val unreadSupportCount: Int,
    private val todaySectionIndex: Int,
    private val recentWeekSectionIndex: Int,
    private val olderSectionIndex: Int,
) {
    operator fun invoke() {
        // Inside with, the names resolve to the current state's fields rather than this class's
        // constructor values, so the checks below look at the lists already shown.
        val selectedFeed = with(viewModel._state.value) {
            when (selectedTabIndex) {
                0 -> conversationsFeeds
                1 -> supportFeeds
                else -> allFeeds
            }
        }.feeds
        // A missing pagination entry, such as index 3 in a list of three, falls back to a default
        // PaginationState.
        val currentPaginationState = paginationStateList.getOrNull(index = selectedTabIndex)
            ?: PaginationState()
        when {
            // Loading only on the first page, while a request is running and the shown list is
            // empty; a null list never matches this or the error case.
            currentPaginationState.page == 0 && selectedFeed != null && selectedFeed.isEmpty() && currentPaginationState.isLoading ->
                viewModel._state.update { current ->
                    current.copy(
                        paginationStateList = paginationStateList,
                        loadingBoxState = LoadingBoxState.Loading,
                    )
                }

            // Error shows only when no request is running and nothing is shown; an error on a
            // later page with items present falls through to success.
            currentPaginationState.error && !currentPaginationState.isLoading && selectedFeed != null && selectedFeed.isEmpty() ->
                viewModel._state.update { current ->
                    current.copy(
                        paginationStateList = paginationStateList,
                        loadingBoxState = LoadingBoxState.Error,
                    )
                }

            else ->
                viewModel._state.update { current ->
                    current.copy(
                        allFeeds = allFeeds,
                        supportFeeds = supportFeeds,
                        conversationsFeeds = conversationsFeeds,
                        unreadConversationCount = unreadConversationCount,
                        unreadSupportCount = unreadSupportCount,
                        todaySectionIndex = todaySectionIndex,
                        recentWeekSectionIndex = recentWeekSectionIndex,
                        olderSectionIndex = olderSectionIndex,
                        paginationStateList = paginationStateList,
                        loadingBoxState = LoadingBoxState.Success,
                    )
                }
        }
        // Runs after the state write, so the sync reads the lists stored above.
        if (allowUpdateDataOtherTab)
            viewModel.updateDataOfOtherTaps(selectedTabIndex = selectedTabIndex)
    }
}
