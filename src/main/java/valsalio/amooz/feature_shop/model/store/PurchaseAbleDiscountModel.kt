/*
 * Wraps a nullable discount percentage, with no range check on the value.
 */
package valsalio.amooz.feature_shop.model.store

data class PurchaseAbleDiscountModel(
    val discountPercentage: Int?
)
