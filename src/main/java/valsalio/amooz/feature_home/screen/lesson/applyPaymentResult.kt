/*
 * Parses a payment result from JSON. On success it shows a snackbar for the energy or gems added,
 * raises the stored gem total and reloads energy. It also shows a connection error when the result
 * reports no network. Any exception is printed and swallowed, so a bad JSON string does nothing
 * visible.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.common.R as UiR
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult

internal suspend fun LessonViewModel.applyPaymentResult(json: String) {
    try {
        val navType = PaymentResultNavType.NavigationType.parseValue(json)
        if (navType.result.toTransactionResult() == TransactionResult.SUCCESS) {
            // Energy takes priority. With 3 energy and 10 gems added, the energy message is shown,
            // and the gem total below still rises by 10.
            val message = when {
                (navType.addedEnergyCount > 0) -> UiR.string.n_energy_have_been_successfully_added
                (navType.addedGemCount > 0) -> UiR.string.n_gems_have_been_successfully_added
                else -> null
            }
            if (message != null) {
                // The amount matching the chosen message fills it: 5 energy and 0 gems gives
                // 5.
                val count = if (navType.addedEnergyCount > 0) navType.addedEnergyCount else navType.addedGemCount
                _uiAction.emit(
                    LessonUiAction.ShowSnackBar(
                        data = SnackBarData(
                            message = resourceProvider.getString(message, count),
                            backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                            icon = UiR.drawable.ic_check_circle_outline_white_24dp
                        )
                    )
                )
                if (navType.addedGemCount > 0) {
                    // This writes an absolute total, not a delta. Holding 40 gems and adding 10
                    // writes 50.
                    updateStudentGemUseCase(
                        amount = state.value.userGemCount + navType.addedGemCount,
                        trackTag = getViewModelName()
                    )
                }
                // Energy is reloaded only when a message was chosen, so a success that added
                // nothing skips it.
                getEnergy(false)
            }
        }

        // This check runs whatever the transaction result was.
        if (!navType.networkAvailable) {
            _uiAction.emit(
                LessonUiAction.ShowSnackBar(
                    SnackBarData(
                        resourceProvider.getString(UiR.string.connection_error),
                        icon = UiR.drawable.ic_snackbar_error
                    )
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
