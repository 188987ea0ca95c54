/*
 * Gson-mapped state of a product the user owns, including its expiry and refill timing.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields match JSON keys by their literal snake_case names.
 */
data class PurchaseProductDto (
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("id")
    val productID: Int?,
    @SerializedName("remaining_amount")
    val remainingAmount: Int?,
    val minutes_per_refill: Int?,
    val max_amount: Int?,
    val last_refill_date: String?,
    val next_refill_date: String?
)
