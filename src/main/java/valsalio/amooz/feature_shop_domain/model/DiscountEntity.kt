/*
 * Discount value whose first three fields must be passed explicitly, even as null, while the three
 * expiry-in fields default to null.
 */
package valsalio.amooz.feature_shop_domain.model

data class DiscountEntity(
    val discountPercentage: Int?,
    val expiryDate: String?,
    val discountID: Int?,
    val expiryDateInDays: Int? = null,
    val expiryDateInHours: Int? = null,
    val expiryDateInMinutes: Int? = null
)
