/*
 * Shows OTPScreen for the register flow, passing the whole state and the three callbacks straight
 * through in OTPScreen's parameter order.
 */
package valsalio.amooz.feature_registration.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class RegisterScreen18Content4(
    val state: RegisterState,
    val sendNewOtp: () -> Unit,
    val onNewUserOTP: (String) -> Unit,
    val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        OTPScreen(state, sendNewOtp, onNewUserOTP, onBack)
    }
}
