package valsalio.amooz.feature_registration.login

/**
 * Sealed; RegisterState's otpResult defaults to Typing.
 */
sealed class OTPResult {
    object Loading : OTPResult()
    object Correct : OTPResult()
    object Wrong : OTPResult()
    object Typing : OTPResult()
}
