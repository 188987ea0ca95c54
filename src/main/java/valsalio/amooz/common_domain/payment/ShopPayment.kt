/*
 * Declares store purchase operations; each takes a PaymentCallback receiver lambda in which the
 * caller registers outcome handlers through its on-methods.
 */
package valsalio.amooz.common_domain.payment

interface ShopPayment {
    fun purchaseProduct(
        productId: String, payload: String, dynamicPriceToken: String, callback: PaymentCallback.() -> Unit
    )

    fun subscribeProduct(
        productId: String,
        payload: String,
        dynamicPriceToken: String,
        callback: PaymentCallback.() -> Unit,
    )

    fun consumePurchase(callback: PaymentCallback.() -> Unit)

    fun getUnconsumedProducts(callback: PaymentCallback.() -> Unit)
}
