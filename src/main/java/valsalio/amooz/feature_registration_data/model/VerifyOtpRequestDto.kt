/*
 * Requires uid and otp; the push tokens default to empty strings rather than null.
 */
package valsalio.amooz.feature_registration_data.model

data class VerifyOtpRequestDto(
    val uid:String,
    val otp:String,
    val fcm_token: String = "",
    val huawei_token: String = "",
)
