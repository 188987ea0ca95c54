/*
 * Carries the remaining_seconds count that RegisterRepository.signupOtp returns inside its
 * Response.
 */
package valsalio.amooz.feature_registration_domain.model

data class OtpRemaining(
    val remaining_seconds: Int
)
