/*
 * Turns each LoginUiAction collected from a flow into a call on one of the callbacks or the
 * snackbar holder it was built with, so a screen reacts by navigating, showing a message or
 * exiting.
 */
package valsalio.amooz.feature_registration.login

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class RegisterScreen15Collector(
    val onNavigateToOnboarding: () -> Unit,
    val onContinue: () -> Unit,
    val localSnackBar: LocalSnackBarProviderInfo,
    val onExit: () -> Unit,
) : FlowCollector<LoginUiAction> {

    override suspend fun emit(value: LoginUiAction) {
        // NavigateToHome and NavigateToGetName both call onContinue, so the caller cannot tell
        // them apart; None does nothing.
        when (value) {
            is LoginUiAction.NavigateToOnboarding -> onNavigateToOnboarding()
            is LoginUiAction.NavigateToHome -> onContinue()
            is LoginUiAction.NavigateToGetName -> onContinue()
            is LoginUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            LoginUiAction.ExitApplication -> onExit()
            LoginUiAction.None -> Unit
        }
    }
}
