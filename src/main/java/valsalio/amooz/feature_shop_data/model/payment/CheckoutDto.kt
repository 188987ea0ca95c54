/*
 * Describes a checkout summary for one product: its list of detail entries, a purchase tag, the
 * final price and the gem amount.
 */
package valsalio.amooz.feature_shop_data.model.payment

import com.google.gson.annotations.SerializedName

data class CheckoutDto(
    @SerializedName("product_id")
    val productID: Int?,
    @SerializedName("details")
    val details: List<CheckoutDetailDto>?,
    @SerializedName("purchase_tag")
    val purchaseTag: String? = null,
    @SerializedName("final_price")
    val finalPrice: Int? = null,
    @SerializedName("gem_amount")
    val gemAmount: Int? = null
)
