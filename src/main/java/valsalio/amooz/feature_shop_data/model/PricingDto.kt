/*
 * Gson model of pricing: amount cap, price, lifespan in minutes and nested VariationDto
 * variations, all optional.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class PricingDto(
    @SerializedName("max_amount")
    val maxAmount: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("lifespan_minutes")
    val lifeSpanMinute: Int? = null,
    @SerializedName("variations")
    val variations: List<VariationDto>? = null,
    @SerializedName("minutes_per_refill")
    val minutes_per_refill: Int? = null,
)
