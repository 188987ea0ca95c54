/*
 * Describes one purchasable variation: prices, discounted prices, amount, duration, thumbnail and
 * display text, each optional.
 */
package valsalio.amooz.feature_shop_domain.model

/**
 * All fields default to null, so an absent price or discount stays null rather than zero.
 */
data class VariationEntity(
    val featured: Boolean? = null,
    val id: Int? = null,
    val price: Int? = null,
    val priceRound: Int? = null,
    val discountedPrice: Int? = null,
    val discountedPriceRound: Int? = null,
    val amount: Int? = null,
    val thumbnail: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val duration: Int? = null,
)
