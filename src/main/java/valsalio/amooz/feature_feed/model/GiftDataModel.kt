/*
 * Holds one gift as an immutable data class: Int identifiers and amount, optional time strings,
 * optional store item details, paired dark and light color strings, a subscription flag and the
 * receiver's reaction.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel

/**
 * Only the fields from title to isSubscription have defaults, so callers can omit them;
 * giftReceiverReaction is nullable but has no default and must always be passed, even as null.
 */
data class GiftDataModel(
    val id: Int,
    val amount: Int,
    val createdAt: String?,
    val timeAgo: String?,
    val productId: Int,
    val giftReceiver: Int,
    val giftSender: Int,
    val title: String? = null,
    val description: String? = null,
    val type: StoreTypeModel? = null,
    val slug: StoreSlugModel? = null,
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val textColorDark: String? = null,
    val textColorLight: String? = null,
    val textColorButtonLight: String? = null,
    val textColorButtonDark: String? = null,
    val backGroundButtonLight: String? = null,
    val backGroundButtonDark: String? = null,
    val thumbnail: String? = null,
    val isSubscription: Boolean = false,
    val giftReceiverReaction: ReactionTypeModel?
)
