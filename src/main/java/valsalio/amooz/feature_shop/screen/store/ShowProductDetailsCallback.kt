/*
 * Wraps a product-details handler in a class of the same signature, forwarding the payment request
 * and optional id unchanged on every call.
 */
package valsalio.amooz.feature_shop.screen.store

import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

internal class ShowProductDetailsCallback(
    private val onShowProductDetails: (PaymentRequestModel, Int?) -> Unit
) : (PaymentRequestModel, Int?) -> Unit {

    override operator fun invoke(paymentRequest: PaymentRequestModel, id: Int?) {
        onShowProductDetails(paymentRequest, id)
    }
}
