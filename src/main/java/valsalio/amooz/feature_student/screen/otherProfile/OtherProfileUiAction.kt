/*
 * Sealed set of three actions for the other-profile screen: open a chat with a user, open the
 * store, or show a snackbar.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

/**
 * Being sealed, a when over these cases needs no else branch once all three are handled.
 */
sealed class OtherProfileUiAction{
    data class NavigateToChat(val userID: String) : OtherProfileUiAction()

    data class NavigateToStore(val navType: ShoppingNavType) : OtherProfileUiAction()

    data class ShowSnackBar(val data: SnackBarData) : OtherProfileUiAction()
}
