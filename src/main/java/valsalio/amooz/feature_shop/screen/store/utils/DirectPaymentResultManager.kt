/*
 * Broadcasts direct-payment results across the app: each raw result string is parsed into a
 * PaymentResultType and emitted to collectors.
 */
package valsalio.amooz.feature_shop.screen.store.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object DirectPaymentResultManager {
    /**
     * With replay = 1, a collector that subscribes after an emit still gets the latest result.
     */
    private val _paymentResult = MutableSharedFlow<PaymentResultType>(replay = 1)
    val paymentResult: SharedFlow<PaymentResultType> = _paymentResult.asSharedFlow()

    suspend fun updatePaymentResult(result: String) {
        _paymentResult.emit(
            PaymentResultType.from(result)
        )
    }
}
