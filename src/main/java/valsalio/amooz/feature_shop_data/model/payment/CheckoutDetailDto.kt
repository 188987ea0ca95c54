/*
 * Holds one checkout detail entry, mapping the JSON keys hint, title and value onto nullable
 * strings.
 */
package valsalio.amooz.feature_shop_data.model.payment

import com.google.gson.annotations.SerializedName

data class CheckoutDetailDto(
    @SerializedName("hint")
    val hint: String? = null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
)
