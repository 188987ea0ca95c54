/*
 * Holds four nullable values about an owned product, with expiryDate kept as an unparsed String.
 */
package valsalio.amooz.feature_shop.model.store

data class PurchaseProductModel(
    val expiryDate: String?,
    val productID: Int?,
    val remainingAmount: Int?,
    val remainingDays: Int?
)
