/*
 * Immutable UI state with one Boolean field that defaults to false.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase

data class UnSafeDirectPurchaseState(
    val dummy: Boolean = false,
)
