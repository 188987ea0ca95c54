/*
 * Sealed set of one-off login screen actions: no action, exiting the app, one of three navigation
 * targets, or showing a snackbar.
 */
package valsalio.amooz.feature_registration.login

import valsalio.amooz.common.component.SnackBarData

sealed class LoginUiAction {
    object None : LoginUiAction()
    object ExitApplication : LoginUiAction()
    object NavigateToHome : LoginUiAction()
    object NavigateToOnboarding : LoginUiAction()
    object NavigateToGetName : LoginUiAction()
    data class ShowSnackBar(val data: SnackBarData) : LoginUiAction()
}
