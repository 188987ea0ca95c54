/*
 * Draws a follow entry of the student feed as a FollowCard, but only when the feed carries student
 * data. Each card callback is wrapped so that it also reports feed.id to the caller.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.FollowCardData
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

@Composable
fun StudentFeedFollow(
    feed: StudentFeedDataModel,
    index: Int,
    onFollowStateChanged: (StudentDataModel, Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onSelectItem: (isSelected: Boolean, itemId: Int) -> Unit,
) {
    // This unchecked cast throws for any feed whose data is not the Follow variant.
    val follow = (feed.data as FeedTypeModel.Follow)
    // If the student or its data is null, nothing is composed.
    follow.student?.data?.let {
        // The list index is passed on as itemSelectedSize.
        val data = FollowCardData(
            student = it,
            createDate = feed.timeAgo,
            isSelect = feed.isSelected,
            itemSelectedSize = index,
        )
        // The profile callback fires only when the student's id is non-null. A missing id makes
        // that tap do nothing.
        FollowCard(
            followCardData = data,
            onFollowStateChanged = {
                onFollowStateChanged(it, feed.id)
            },
            onSelectedItem = {
                onSelectItem(it, feed.id)
            },
            onOpenOtherProfile = {
                it.id?.let(onOpenOtherProfile)
            }
        )
    }
}
