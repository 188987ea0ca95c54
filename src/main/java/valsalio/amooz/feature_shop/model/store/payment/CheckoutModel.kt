/*
 * Checkout summary with immutable detail lines, price and gem fields; only isGemAmountEnough
 * cannot be null.
 */
package valsalio.amooz.feature_shop.model.store.payment

import kotlinx.collections.immutable.ImmutableList

data class CheckoutModel(
    val details: ImmutableList<CheckoutDetailModel>?,
    val productID: Int?,
    val purchaseTag: String?,
    val finalPrice: Int?,
    val gemNeed: Int?,
    val isGemAmountEnough: Boolean,
    val gemAmount: Int?,
)
