/*
 * Shows a non-null, non-empty message as an error snackbar by emitting a ShowSnackBar action on
 * the view model's UI action stream; null or empty messages emit nothing.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import valsalio.amooz.common.component.SnackBarData

internal class ScreenMessageHandler(
    private val message: String?,
    private val viewModel: PurchaseViewModel,
) {
    suspend fun handle() {
        message?.takeIf { it.isNotEmpty() }?.let {
            viewModel._uiAction.emit(
                PurchaseUiAction.ShowSnackBar(
                    data =
                        SnackBarData(
                            it,
                            icon = valsalio.amooz.common.R.drawable.ic_snackbar_error
                        )
                )
            )
        }
    }
}
