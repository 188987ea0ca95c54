/*
 * Gson maps a purchasable item's discount percentage and expiry date from JSON into this class.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class PurchaseAbleDiscountDto(
    @SerializedName("discount_percentage")
    val discountPercentage : Int?=null,
    @SerializedName("expiry_date")
    val expiryDate : String?,
)
