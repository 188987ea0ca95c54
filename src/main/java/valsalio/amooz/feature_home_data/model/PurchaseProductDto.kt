/*
 * Gson maps a purchased product's expiry date, id and remaining amount into it, each nullable.
 */
package valsalio.amooz.feature_home_data.model

import com.google.gson.annotations.SerializedName

data class PurchaseProductDto(
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("id")
    val productID: Int?,

    @SerializedName("remaining_amount")
    val remainingAmount : Int?,
)
