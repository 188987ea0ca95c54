/*
 * One-off chat screen actions: show a snackbar, open the store with a ShoppingNavType, or return
 * home.
 */
package valsalio.amooz.feature_student.screen.chat

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

/**
 * The class is sealed, so a when over these three actions can be exhaustive.
 */
sealed class ChatScreenUiAction {
    data class ShowSnackBar(val data: SnackBarData) : ChatScreenUiAction()
    data class NavigateToStore(val navType: ShoppingNavType) : ChatScreenUiAction()
    data object NavigateToHome : ChatScreenUiAction()
}
