/*
 * Describes a discount; the day, hour and minute expiry counts default to null when omitted.
 */
package valsalio.amooz.feature_shop.model.store

data class DiscountModel(
    val discountPercentage:Int?,
    val expiryDate:String?,
    val expiryDateInDays:Int? = null,
    val expiryDateInHours:Int? = null,
    val expiryDateInMinutes:Int? = null,
    val discountID:Int?
)
