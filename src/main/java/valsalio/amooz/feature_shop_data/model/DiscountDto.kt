/*
 * Gson model of a discount: JSON id maps to discountID, and the expiry date stays an unparsed
 * string.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class DiscountDto(
    @SerializedName("id")
    val discountID: Int?,
    @SerializedName("discount_percentage")
    val discountPercentage: Int?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
)
