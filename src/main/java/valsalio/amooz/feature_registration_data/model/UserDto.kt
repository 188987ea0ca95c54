/*
 * Data-layer user record in which every field is nullable, so missing values stay null; toUserInfo
 * copies every field except discourse_username.
 */
package valsalio.amooz.feature_registration_data.model

data class UserDto(
    val id: Int?,
    val email: String?,
    val has_data: Boolean?,
    val is_new_user: Boolean?,
    val messages: List<String>?,
    val onboarded: Boolean?,
    val phone: String?,
    val profile_pic: String?,
    val session_id: String?,
    val username: String?,
    val discourse_username: String?,
)
