/*
 * One checkout line: nullable title and value, with an optional hint.
 */
package valsalio.amooz.feature_shop.model.store.payment

data class CheckoutDetailModel(
    val hint: String? = null,
    val title: String?,
    val value: String?,
)
