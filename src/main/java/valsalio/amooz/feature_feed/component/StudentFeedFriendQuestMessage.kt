/*
 * Renders one friend-quest-message feed entry as a FriendlyChallengeCard. The card is filled from
 * the sending student's profile and the quest message, and its profile, selection and action
 * events go back to the caller's callbacks with ids taken from the feed.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.FriendlyChallengeCardModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

/**
 * firstName and lastName are merged by getUserName and put into the message text. position is
 * passed on unchanged as itemSelectedSize.
 */
@Composable
fun StudentFeedFriendQuestMessage(
    feed: StudentFeedDataModel,
    firstName: String?,
    lastName: String?,
    position: Int,
    openFriendLyChallenge: () -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onSelectItem: (isSelected: Boolean, id: Int) -> Unit,
) {
    // Unchecked cast: callers must pass only FriendQuestMessage feeds, or this throws
    // ClassCastException.
    val data = feed.data as FeedTypeModel.FriendQuestMessage
    // Nothing is drawn when the quest message or its data is null. Sender fields read from
    // data.student may each still be null.
    data.friendQuestMessage?.data?.let {
        // A profile click reports data.student?.id, which can be null, while selection adds the
        // feed's own id.
        FriendlyChallengeCard(
            modifier = Modifier.fillMaxWidth(),
            model = FriendlyChallengeCardModel(
                name = data.student?.data?.name,
                username = data.student?.data?.username,
                avatar = data.student?.data?.profilePic,
                // Both the Arabic percent sign and '%' act as placeholders for the user's name
                comment = it.message?.replaces(arrayOf("\u066a", "%"), getUserName(arrayOf(firstName, lastName))),
                createDate = feed.timeAgo,
                reactionUrl = it.reaction,
                isSelect = feed.isSelected,
                itemSelectedSize = position,
                type = data.friendQuestMessage.data.type,
            ),
            onOpenOtherProfile = {
                onOpenOtherProfile(data.student?.id)
            },
            onSelectedItem = { isSelected ->
                onSelectItem(isSelected, feed.id)
            },
            onActionClicked = openFriendLyChallenge
        )
    }
}
