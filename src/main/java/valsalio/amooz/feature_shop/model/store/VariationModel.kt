/*
 * Describes one variation with an id, plain, rounded and discounted prices each paired with a
 * formatted string, a featured flag, amount, titles, thumbnail and duration.
 */
package valsalio.amooz.feature_shop.model.store

/**
 * Every field is nullable but has no default, so each must be passed explicitly.
 */
data class VariationModel(
    val id: Int?,
    val price: Int?,
    val priceFormatted: String?,
    val priceRound: Int?,
    val priceRoundFormatted: String?,
    val discountedPrice: Int?,
    val discountedPriceFormatted: String?,
    val discountedPriceRound: Int?,
    val discountedPriceRoundFormatted: String?,
    val featured: Boolean?,
    val amount: Int?,
    val title: String?,
    val subTitle: String?,
    val thumbnail: String?,
    val duration: Int?
)
