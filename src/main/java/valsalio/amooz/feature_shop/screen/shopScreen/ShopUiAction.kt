/*
 * Lists the one-off UI commands the shop screen can receive: bottom sheet visibility, payment
 * failure alert visibility, dismissal with a payment result, and snackbar messages.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.PaymentResultNavType

sealed class ShopUiAction {
    data object ShowBottomSheet : ShopUiAction()
    data object HideBottomSheet : ShopUiAction()
    data object ShowPaymentFailureAlert : ShopUiAction()
    data object HidePaymentFailureAlert : ShopUiAction()

    /**
     * Carries the payment result that is handed to the screen's dismiss callback.
     */
    data class OnDismiss(val result: PaymentResultNavType) : ShopUiAction()

    /**
     * Wraps the snackbar content that is shown through the local snackbar provider.
     */
    data class ShowSnackBar(val data: SnackBarData) : ShopUiAction()
}
