/*
 * Pricing value whose eight fields are all nullable and default to null, so callers set only what
 * they have. Variations nests a list of VariationEntity values.
 */
package valsalio.amooz.feature_shop_domain.model

data class PricingEntity(
    val maxAmount: Int? = null,
    val price: Int? = null,
    val priceRound: Int? = null,
    val discountedPrice: Int? = null,
    val discountedPriceRound: Int? = null,
    val lifeSpanMinute: Int? = null,
    val variations: List<VariationEntity>? = null,
    val minutesPerRefill: Int? = null
)
