/*
 * Holds one gift's data as an immutable value: amount, product, sender and receiver ids, optional
 * display text and store classification, colour strings paired for dark and light themes, and the
 * receiver's reaction.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity

/**
 * Only id, amount, createdAt, productId, giftReceiver, giftSender and giftReceiverReaction lack
 * defaults, so every construction must pass them, even when the value is null.
 */
data class GiftDataEntity(
    val id: Int,
    val amount: Int,
    val createdAt: String?,
    val timeAgo: String? = null,
    val productId: Int,
    val giftReceiver: Int,
    val giftSender: Int,
    val title: String? = null,
    val description: String? = null,
    val type: StoreTypeEntity? = null,
    val slug: StoreSlugEntity? = null,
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
    val giftReceiverReaction: ReactionTypeEntity?
)
