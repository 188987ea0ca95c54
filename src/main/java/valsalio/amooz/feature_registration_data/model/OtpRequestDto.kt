/*
 * Carries a uid and an sms_token, both required non-null strings.
 */
package valsalio.amooz.feature_registration_data.model

data class OtpRequestDto(
    val uid: String,
    val sms_token: String,
)
