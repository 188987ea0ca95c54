/*
 * Pairs a purchase token with its SKU; either may be null.
 */
package valsalio.amooz.common_domain.payment

data class UnconsumedProduct(
    val purchaseToken: String?,
    val sku: String?,
)
