package valsalio.amooz.feature_shop.screen.shopScreen

import valsalio.amooz.common.R
import valsalio.amooz.common.component.SnackBarData

private suspend fun ShopViewModel.handleScreenMessages(screenMessage: String?) {
    // A null or empty message shows nothing. Any other message is shown as an error snackbar.
    screenMessage?.let { message ->
        if (message.isNotEmpty()) {
            _uiAction.emit(ShopUiAction.ShowSnackBar(
                SnackBarData(
                    text = message,
                    iconRes = R.drawable.ic_snackbar_error
                )
            )
            )
        }
    }
}
