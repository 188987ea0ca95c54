package valsalio.amooz.feature_shop.screen.store

import valsalio.amooz.common.R
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult

/**
 * Any exception from parsing or handling is caught and printed, not rethrown.
 */
private suspend fun StoreViewModel.handleReturnPaymentResult(resultString: String) {
    try {
        val paymentResult = PaymentResultNavType.NavigationType.parseValue(resultString)
        when(paymentResult.result.toTransactionResult()){
            TransactionResult.SUCCESS -> {
                // Set before handlePaymentSuccess runs, so that call sees the new gem count.
                mAddedGemCount = paymentResult.addedGemCount
                handlePaymentSuccess()
            }
            TransactionResult.FAILURE -> {
                handlePaymentFailure(
                    paymentResult.reason,
                    paymentResult.additionalReason,
                )
            }
            TransactionResult.NONE -> {
                removeLoading()
            }

            TransactionResult.REMOVE_LOADING -> {
                removeLoading()
            }
        }

        // Checked after the result branch, so the connection snackbar can appear alongside
        // success, failure or loading removal.
        if (!paymentResult.networkAvailable) {
            _uiAction.emit(
                StoreUiAction.ShowSnackBar(
                    SnackBarData(
                        message = resourceProvider.getString(R.string.connection_error),
                        iconRes = R.drawable.ic_snackbar_error
                    )
                )
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
