/*
 * Payment request data; only productID lacks a default, useGem and isGift default to false, others
 * to null.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class PaymentRequestEntity(
    val productID: Int?,
    val variationId: Int? = null,
    val amount: Int? = null,
    val useGem: Boolean = false,
    val isGift: Boolean = false,
    val studentId: Int? = null,
    val redirectUrl: String? = null,
    val failRedirectUrl: String? = null,
    val app_package: String? = null
)
