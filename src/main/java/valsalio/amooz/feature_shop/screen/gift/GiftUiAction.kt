/*
 * Sealed set of four UI actions: none, show a snackbar, open shopping with a nav type, or show the
 * unsafe direct-purchase screen.
 */
package valsalio.amooz.feature_shop.screen.gift

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

sealed class GiftUiAction {
    data object None : GiftUiAction()
    data class ShowSnackBar(val data: SnackBarData) : GiftUiAction()
    data class OpenShopping(val shoppingNavType: ShoppingNavType) : GiftUiAction()
    data object ShowUnSafeDirectPurchaseScreen : GiftUiAction()
}
