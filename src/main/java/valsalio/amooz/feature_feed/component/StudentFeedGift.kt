/*
 * Renders one gift feed entry as a ReceiveGiftCard. Subscription gifts are first retitled with a
 * localized membership-duration string, and the entry is then mapped through toReceiveGiftModel.
 * Card events are forwarded with feed.id attached.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.feature_feed.mapper.toReceiveGiftModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

@Composable
fun StudentFeedGift(
    feed: StudentFeedDataModel,
    position: Int,
    number: Int? = null,
    givingThanks: (feedId: Int, giftModel: GiftModel) -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onSelectItem: (isSelect: Boolean, itemId: Int) -> Unit
) {
    // Unchecked cast: only Gift feeds may be passed here.
    val data = feed.data as FeedTypeModel.Gift
    data.gift?.let { gift ->
        val giftModel = gift.data?.let {
            // For example, an amount of 3 is formatted into the months string. Non-subscription
            // gifts, or gifts with null data, keep their own title.
            if (it.isSubscription) gift.copy(
                data = gift.data.copy(
                    title = stringResource(
                        R.string.membership_durationIn_months, gift.data.amount
                    )
                )
            ) else gift
        } ?: gift
        val receiveGiftModel = data.toReceiveGiftModel(position, feed.isSelected, number, giftModel)
        // givingThanks sends the original gift, not giftModel, so the new title affects only what
        // is shown.
        ReceiveGiftCard(
            model = receiveGiftModel,
            onOpenOtherProfile = onOpenOtherProfile,
            onSelectedItem = { isSelect ->
                onSelectItem(isSelect, feed.id)
            },
            givingThanks = {
                givingThanks(feed.id, gift)
            }
        )
    }
}
