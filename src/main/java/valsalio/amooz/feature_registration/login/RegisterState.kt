/*
 * Holds the phone-number and one-time-code entry, countdown and loading state as one immutable
 * value, changed by copying with new fields.
 */
package valsalio.amooz.feature_registration.login

import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Defaults: empty inputs, no errors, stopped timer at zero, Typing result, Success loading box.
 */
data class RegisterState (
    val phoneNumber : String = "",
    val isValidNumber : Boolean = false,
    val verificationCode : String = "",
    val isErrorVerification : Boolean = false,
    val remainingTime: Int = 0,
    val timerStarted: Boolean = false,
    val isInOtp: Boolean = false,
    val userOtpValue: String = "",
    val errorMessage: String? = null,
    val otpResult: OTPResult = OTPResult.Typing,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
)
