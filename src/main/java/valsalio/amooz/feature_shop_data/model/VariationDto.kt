/*
 * Gson reads one variation from JSON, with price, amount and duration as nullable integers and its
 * display text as strings.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key gives null rather than zero or false.
 */
data class VariationDto(
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("featured")
    val featured : Boolean? = null,
    @SerializedName("price")
    val price : Int? = null,
    @SerializedName("amount")
    val amount : Int? = null,
    @SerializedName("thumbnail")
    val thumbnail : String? = null,
    @SerializedName("subtitle")
    val subtitle : String? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("duration")
    val duration : Int? = null
)
