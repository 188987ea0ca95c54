package valsalio.amooz.feature_feed.screen.feed

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.TimeRanges
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.StudentFeedModel
import valsalio.amooz.feature_feed_domain.model.StudentEntity

/**
 * Puts a loaded page into the tab at selectedTabIndex. While the tab is on page 0 (first load or
 * refresh) the page replaces its list; later pages join it. Each id is kept once, the loaded copy
 * first but with the local selection and deletion flags, newest createdAt first. The students of
 * the page already sit inside feedModel's items, so followingStudents adds nothing here.
 */
internal fun FeedViewModel.updateStudentFeedModelBody(
    selectedTabIndex: Int,
    feedModel: StudentFeedModel,
    followingStudents: List<StudentEntity>?,
) {
    val current = state.value
    val tabFeeds = when (selectedTabIndex) {
        0 -> current.conversationsFeeds
        1 -> current.supportFeeds
        else -> current.allFeeds
    }
    val paginationState = current.paginationStateList.getOrNull(selectedTabIndex) ?: PaginationState()
    val oldFeeds = if (paginationState.page == 0) emptyList() else tabFeeds.feeds.orEmpty()
    val oldById = oldFeeds.associateBy { it.id }
    val loaded = feedModel.feeds.orEmpty().map { feed ->
        oldById[feed.id]?.let { feed.copy(isSelected = it.isSelected, isDeleted = it.isDeleted) } ?: feed
    }
    val feeds = (loaded + oldFeeds).distinctBy { it.id }.sortedByDescending { it.createdAt }

    // Section starts count only the items still shown, as onDeleteItem does.
    var todayStartIndex = -1
    var recentWeekStartIndex = -1
    var olderStartIndex = -1
    feeds.forEachIndexed { index, feed ->
        if (feed.isDeleted) return@forEachIndexed
        when (feed.timeRanges) {
            TimeRanges.TODAY -> if (todayStartIndex == -1) todayStartIndex = index
            TimeRanges.RECENT_WEEK -> if (recentWeekStartIndex == -1) recentWeekStartIndex = index
            TimeRanges.OLDER -> if (olderStartIndex == -1) olderStartIndex = index
            else -> {}
        }
    }

    // A first page that arrives again (the latest feed) leaves a tab that has paged further where it
    // was.
    val answeredPage = feedModel.pagination?.page ?: (paginationState.page + 1)
    val newPaginationState = if (answeredPage < paginationState.page) {
        paginationState.copy(isLoading = false, isRefreshing = false, error = false)
    } else {
        paginationState.copy(
            page = answeredPage,
            endReached = feedModel.pagination?.page == feedModel.pagination?.page_count || loaded.isEmpty(),
            isLoading = false,
            isRefreshing = false,
            error = false,
        )
    }
    val paginationStateList = current.paginationStateList.toMutableList()
    if (selectedTabIndex in paginationStateList.indices) paginationStateList[selectedTabIndex] = newPaginationState

    // Tab 0 holds the chats and tab 1 the support inbox; the all tab holds both.
    val unreadConversationCount = if (selectedTabIndex == 1) current.unreadConversationCount else
        feeds.count { !it.isDeleted && (it.data as? FeedTypeModel.Chat)?.chat?.data?.isSeen == false }
    val unreadSupportCount = if (selectedTabIndex == 0) current.unreadSupportCount else
        feeds.count { !it.isDeleted && (it.data as? FeedTypeModel.Inbox)?.inbox?.data?.isSeen == false }
    val newTabFeeds = StudentFeedModel(feeds = feeds.toImmutableList(), pagination = feedModel.pagination)

    updateState(
        paginationStateList = paginationStateList,
        allFeeds = if (selectedTabIndex != 0 && selectedTabIndex != 1) newTabFeeds else current.allFeeds,
        supportFeeds = if (selectedTabIndex == 1) newTabFeeds else current.supportFeeds,
        conversationsFeeds = if (selectedTabIndex == 0) newTabFeeds else current.conversationsFeeds,
        unreadConversationCount = unreadConversationCount,
        unreadSupportCount = unreadSupportCount,
        todaySectionIndex = todayStartIndex,
        recentWeekSectionIndex = recentWeekStartIndex,
        olderSectionIndex = olderStartIndex,
        selectedTabIndex = selectedTabIndex,
        allowUpdateDataOtherTab = true,
    )
}
