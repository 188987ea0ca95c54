/*
 * Holds the display and purchase data for one gift card: title, description, subscription
 * variants, gem count, thumbnail, and paired dark and light color strings for the background
 * gradients, text and button.
 */
package valsalio.amooz.feature_shop.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only title and description have no defaults, so callers must pass them, though either may be
 * null; subscriptions defaults to an empty persistent list.
 */
data class GiftCardModel(
    val productID: Int? = null,
    val title: String?,
    val description: String?,
    val subscriptions: ImmutableList<Subscription> = persistentListOf(),
    val gems: Int? = null,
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
)
