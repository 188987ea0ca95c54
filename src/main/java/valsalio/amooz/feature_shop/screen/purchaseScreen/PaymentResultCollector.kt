/*
 * Forwards every emitted payment result straight to the view model's onPaymentResult, so a
 * payment-result flow can be collected with this object.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentResultCollector(
    private val viewModel: PurchaseViewModel,
) : FlowCollector<valsalio.amooz.feature_shop.screen.store.utils.PaymentResultType> {
    override suspend fun emit(value: valsalio.amooz.feature_shop.screen.store.utils.PaymentResultType) {
        viewModel.onPaymentResult(value)
    }
}
