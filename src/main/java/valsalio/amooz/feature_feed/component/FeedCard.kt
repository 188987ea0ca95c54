/*
 * Decides which feed row to draw for one feed entry by checking the runtime subtype of its inner
 * data, then forwards only the inputs and callbacks that row uses. Every row receives the number
 * of selected items as its index or position, along with onSelectItem. Reactions go only to the
 * congratulation row, the gift count only to the gift row, and the friendly-challenge opener only
 * to the friend-quest message row. Most callbacks pass through unchanged, and a few are wrapped
 * where a nullable id or reaction has to fit the caller's signature.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

/**
 * None of the callbacks is called here; each is handed to the row for its subtype, so several go
 * unused whenever data holds another subtype.
 */
@Composable
fun FeedCard(
    selectedItems: ImmutableList<StudentFeedDataModel>,
    giftImageUrl: String?,
    giftLoveCount: Int?,
    data: StudentFeedDataModel?,
    reactionsList: List<Pair<String, Int>>,
    readMore: (String) -> Unit,
    readMessage: (InboxModel, inboxId: Int?, messageID: Int) -> Unit,
    onFollowStateChanged: (StudentDataModel, Int) -> Unit,
    postStudentFeedReaction: (feedId: Int?, congratulationFeed: CongratulationModel, reaction: ReactionTypeModel) -> Unit,
    openFriendLyChallenge: () -> Unit,
    onOpenOtherProfile: (studentUserId: Int) -> Unit,
    onOpenProfile: () -> Unit,
    onDeleteReaction: (feedId: Int?, congratulationFeed: CongratulationModel) -> Unit,
    onShowAllReaction: (feedId: Int?, prefix: String?) -> Unit,
    givingThanks: (inboxId: Int, item: GiftModel) -> Unit,
    onSelectItem: (selectMode: Boolean, itemId: Int?) -> Unit,
) {
    // A null data, a null inner data, or any subtype not listed falls to else and draws nothing.
    // The it?.let(onOpenOtherProfile) wrappers skip the call when a row reports a null user id.
    // The congratulation row's show-all callback becomes an activity id plus the reaction type's
    // name in lower case, so a name ABC arrives as abc. Both values arrive as null when the
    // reaction or its type is null.
    when(data?.data) {
        is FeedTypeModel.Follow -> StudentFeedFollow(
            feed = data,
            index = selectedItems.size,
            onFollowStateChanged = onFollowStateChanged,
            onOpenOtherProfile = onOpenOtherProfile,
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.Article -> StudentFeedArticle(
            feed = data,
            index = selectedItems.size,
            readMore = readMore,
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.Chat -> StudentFeedChat(
            feed = data,
            position = selectedItems.size,
            onOpenOtherProfile = onOpenOtherProfile,
            readMessage = readMessage,
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.Congratulation -> StudentFeedCongratulation(
            feed = data,
            index = selectedItems.size,
            reactionsList = reactionsList,
            postStudentFeedReaction = postStudentFeedReaction,
            onOpenOtherProfile = { it?.let(onOpenOtherProfile) },
            onOpenProfile = onOpenProfile,
            onDeleteReaction = onDeleteReaction,
            onShowAllReaction = {
                onShowAllReaction(it?.activityId, it?.type?.name?.lowercase())
            },
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.FriendQuestMessage -> StudentFeedFriendQuestMessage(
            feed = data,
            firstName = giftImageUrl,
            lastName = giftImageUrl,
            position = selectedItems.size,
            openFriendLyChallenge = openFriendLyChallenge,
            onOpenOtherProfile = { it?.let(onOpenOtherProfile) },
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.Inbox -> StudentFeedFriendQuestInbox(
            feed = data,
            position = selectedItems.size,
            readMessage = readMessage,
            onSelectItem = onSelectItem
        )
        is FeedTypeModel.Gift -> StudentFeedGift(
            feed = data,
            position = selectedItems.size,
            number = giftLoveCount,
            givingThanks = givingThanks,
            onOpenOtherProfile = { it?.let(onOpenOtherProfile) },
            onSelectItem = onSelectItem
        )
        else -> Unit
    }
}
