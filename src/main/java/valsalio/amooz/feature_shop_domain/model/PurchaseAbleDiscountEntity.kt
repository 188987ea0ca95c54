/*
 * Pairs a nullable discount percentage with an expiry date kept as text.
 */
package valsalio.amooz.feature_shop_domain.model

data class PurchaseAbleDiscountEntity(
    val discountPercentage: Int? = null,
    val expiryDate: String? = null,
)
