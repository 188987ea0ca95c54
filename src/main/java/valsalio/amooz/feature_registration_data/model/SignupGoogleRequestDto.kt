/*
 * Only token is required; both push tokens default to null when omitted.
 */
package valsalio.amooz.feature_registration_data.model

data class SignupGoogleRequestDto(
    val token: String,
    val fcm_token: String? = null,
    val huawei_token: String? = null,
)
