/*
 * Checkout summary with detail rows; only purchaseTag has a default value.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class CheckoutEntity(
    val details: List<CheckoutDetailEntity>?,
    val productID: Int?,
    val purchaseTag: String? = null,
    val finalPrice: Int?,
    val gemAmount: Int?
)
