/*
 * Holds one checkout detail; all fields nullable, hint defaults to null.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class CheckoutDetailEntity(
    val hint: String? = null,
    val title: String?,
    val value: String?,
)
