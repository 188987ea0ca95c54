/*
 * Bundles nullable price data: raw, rounded and discounted amounts each come paired with a
 * formatted string, alongside limits, refill timing and an immutable list of variations.
 */
package valsalio.amooz.feature_shop.model.store

import kotlinx.collections.immutable.ImmutableList

data class PricingModel(
    val price: Int?,
    val priceFormatted: String?,
    val priceRound:Int?,
    val priceRoundFormatted: String?,
    val discountedPrice: Int?,
    val discountedPriceFormatted: String?,
    val discountedPriceRound:Int?,
    val discountedPriceRoundFormatted: String?,
    val maxAmount:Int?,
    val lifeSpanMinute:Int?,
    val variations:ImmutableList<VariationModel>?,
    val minutesPerRefill:Int?
)
