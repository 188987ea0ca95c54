package valsalio.amooz.feature_feed.screen.feed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentFeedModel

/**
 * State of the feed screen. Tab indexes: 0 conversations, 1 support, 2 all; each tab keeps its own
 * feeds and its own entry in paginationStateList. A section index of -1 means that time range has
 * no item.
 */
data class FeedState(
    val reactionsList: ImmutableList<Pair<String, Int>> = persistentListOf(),
    val name: String? = null,
    val username: String? = null,
    val myId: Int? = null,
    val selectedTabIndex: Int = 2,
    val paginationStateList: List<PaginationState> = List(3) { PaginationState() },
    val allFeeds: StudentFeedModel = StudentFeedModel(),
    val supportFeeds: StudentFeedModel = StudentFeedModel(),
    val conversationsFeeds: StudentFeedModel = StudentFeedModel(),
    val selectedItems: ImmutableList<StudentFeedDataModel> = persistentListOf(),
    val unreadConversationCount: Int = 0,
    val unreadSupportCount: Int = 0,
    val todaySectionIndex: Int = -1,
    val recentWeekSectionIndex: Int = -1,
    val olderSectionIndex: Int = -1,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
