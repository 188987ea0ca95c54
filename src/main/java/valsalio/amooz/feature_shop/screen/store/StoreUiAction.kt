/*
 * Lists the actions the store screen can emit: showing a snackbar, opening shopping with a
 * destination type and a network flag, or showing the unsafe direct purchase screen.
 */
package valsalio.amooz.feature_shop.screen.store

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

sealed class StoreUiAction {
    data class ShowSnackBar(val data: SnackBarData) : StoreUiAction()
    data class OpenShopping(
        val shoppingNavType: ShoppingNavType,
        val networkAvailable: Boolean
    ) : StoreUiAction()

    data object ShowUnSafeDirectPurchaseScreen : StoreUiAction()
}
