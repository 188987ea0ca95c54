package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentFeedModel

/**
 * The list of the selected tab (0 conversations, 1 support, any other index all): items flagged
 * deleted are left out, a section title opens each time range at its start index, and a loader
 * shows while the tab loads its next page. A tab with nothing to show gets the empty content for
 * its type.
 */
@Composable
fun FeedPage(
    modifier: Modifier,
    tabSelectedIndex: Int,
    todaySectionIndex: Int,
    olderSectionIndex: Int,
    recentWeekSectionIndex: Int,
    reactionsList: ImmutableList<Pair<String, Int>>,
    selectedItems: ImmutableList<StudentFeedDataModel>,
    paginationStateList: List<PaginationState>,
    feeds: StudentFeedModel,
    supportFeeds: StudentFeedModel,
    conversationsFeeds: StudentFeedModel,
    myFirstName: String?,
    myId: Int?,
    listState: LazyListState,
    onReadMore: (String) -> Unit,
    onStudyDetailDetailItemClick: (InboxModel, Int?, Int) -> Unit,
    onSubmitStudentProfileFollowStateChanged: (StudentDataModel, Int) -> Unit,
    onPostStudentFeedReaction: (Int?, CongratulationModel, ReactionTypeModel) -> Unit,
    onNavigateToAccessAudioPermission: () -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (Int?, CongratulationModel) -> Unit,
    onShowAllReaction: (Int?, String) -> Unit,
    onThanks: (Int?, GiftModel) -> Unit,
    onChoiceAll: (Boolean) -> Unit,
    onSelectItem: (Boolean, Int?) -> Unit,
    onRefresh: () -> Unit,
) {
    val tabFeeds = when (tabSelectedIndex) {
        0 -> conversationsFeeds
        1 -> supportFeeds
        else -> feeds
    }.feeds.orEmpty()
    val paginationState = paginationStateList.getOrNull(tabSelectedIndex) ?: PaginationState()
    if (tabFeeds.none { !it.isDeleted } && !paginationState.isLoading) {
        Box(modifier = modifier) { EmptyFeedContent(type = tabSelectedIndex) }
        return
    }
    LazyColumn(modifier = modifier, state = listState) {
        item(content = `ComposableSingletons$FeedPageKt`.lambda_1)
        itemsIndexed(items = tabFeeds, key = { _, feed -> feed.id }) { index, feed ->
            if (feed.isDeleted) return@itemsIndexed
            SectionTitle(
                section = index,
                TODAY = todaySectionIndex,
                RECENT_WEEK = recentWeekSectionIndex,
                OLDER = olderSectionIndex
            )
            FeedCard(
                selectedItems = selectedItems,
                giftImageUrl = myFirstName,
                giftLoveCount = myId,
                data = feed,
                reactionsList = reactionsList,
                readMore = onReadMore,
                readMessage = onStudyDetailDetailItemClick,
                onFollowStateChanged = onSubmitStudentProfileFollowStateChanged,
                postStudentFeedReaction = onPostStudentFeedReaction,
                openFriendLyChallenge = onNavigateToAccessAudioPermission,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = { feedId, prefix -> onShowAllReaction(feedId, prefix.orEmpty()) },
                givingThanks = onThanks,
                onSelectItem = onSelectItem,
            )
            `ComposableSingletons$FeedPageKt`.lambda_1(this)
        }
        if (paginationState.isLoading) item(content = `ComposableSingletons$FeedPageKt`.lambda_2)
        item(content = `ComposableSingletons$FeedPageKt`.lambda_4)
    }
}
