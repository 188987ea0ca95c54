/*
 * Feeds the register state and callbacks into LoginScreen, taking the validity flag and phone
 * number from state and passing the other callbacks through in LoginScreen's parameter order.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class RegisterScreen18Content2(
    val state: RegisterState,
    val onPhoneNumberChanged: (String) -> Unit,
    val onContinueOtp: () -> Unit,
    val requestGoogleSignIn: () -> Unit,
    val onOpenTermsLink: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The phone lambda is remembered keyed on onPhoneNumberChanged, so recompositions keep one
        // instance until that callback changes; the sixth argument is a remembered empty lambda,
        // so that action does nothing.
        LoginScreen(
            state.isValidNumber,
            state.phoneNumber,
            remember(onPhoneNumberChanged) { { phoneNumber: String -> onPhoneNumberChanged(phoneNumber) } },
            onContinueOtp,
            requestGoogleSignIn,
            remember { {} },
            onOpenTermsLink,
        )
    }
}
