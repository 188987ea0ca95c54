/*
 * Immutable record of an owned product's remaining amount, refill timing and expiry, with its
 * dates held as strings.
 */
package valsalio.amooz.feature_shop_domain.model

/**
 * Only remainingDays has a default; every other argument must be passed, even when null.
 */
data class PurchaseProductEntity(
    val id: Int?,
    val expiryDate: String?,
    val productID: Int?,
    val remainingAmount: Int?,
    val remainingDays: Int? = null,
    val minutesPerRefill: Int?,
    val maxAmount: Int?,
    val lastRefillDate: String?,
    val nextRefillDate: String?,
)
