/*
 * User record that signupGoogle and verifyOtp return; every field is nullable, so callers must
 * handle any value being absent.
 */
package valsalio.amooz.feature_registration_domain.model

data class UserInfo(
    val id: Int?,
    val email: String?,
    val has_data: Boolean?,
    val is_new_user: Boolean?,
    val messages: List<String>?,
    val onboarded: Boolean?,
    val phone: String?,
    val profile_pic: String?,
    val session_id: String?,
    val username: String?
)
