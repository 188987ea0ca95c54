/*
 * Parses the JSON handed back after payment and calls getData to reload the preview unless that
 * result maps to FAILURE.
 */
package valsalio.amooz.feature_explore.screen.preview

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.log.log

// Reloads the data unless the payment explicitly failed.
internal suspend fun PreviewViewModel.onReturnPaymentResult(json: String, scope: CoroutineScope) {
    try {
        val result = PaymentResultNavType.NavigationType.parseValue(json)
        if (result.result.toTransactionResult() != TransactionResult.FAILURE) {
            getData()
        }
    } catch (e: Exception) {
        // Errors from parsing or reloading are logged by message only and swallowed, so the caller
        // never sees them.
        scope.log(e.message, tag = "onPaymentResult")
    }
}
