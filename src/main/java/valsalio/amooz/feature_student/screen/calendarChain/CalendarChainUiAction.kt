/*
 * Sealed set of actions the calendar chain screen is asked to perform: show a snackbar, open
 * shopping with a navigation type, or show the unsafe direct-purchase screen.
 */
package valsalio.amooz.feature_student.screen.calendarChain

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

sealed class CalendarChainUiAction {
    data class ShowSnackBar(val data: SnackBarData) : CalendarChainUiAction()
    data class OpenShopping(
        val shoppingNavType: ShoppingNavType,
    ) : CalendarChainUiAction()

    data object ShowUnSafeDirectPurchaseScreen : CalendarChainUiAction()
}
