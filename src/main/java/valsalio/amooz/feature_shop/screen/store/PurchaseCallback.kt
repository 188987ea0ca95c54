/*
 * Widens a purchase handler that requires a non-null payment request into the nullable-request
 * signature other store composables take, passing the id through unchanged.
 */
package valsalio.amooz.feature_shop.screen.store

import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

internal class PurchaseCallback(
    private val onPurchase: (Int?, PaymentRequestModel) -> Unit
) : (Int?, PaymentRequestModel?) -> Unit {

    // Purchases without a payment request are ignored.
    override operator fun invoke(id: Int?, paymentRequest: PaymentRequestModel?) {
        if (paymentRequest != null) {
            onPurchase(id, paymentRequest)
        }
    }
}
