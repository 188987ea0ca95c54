/*
 * Holds one user's profile fields, with names that keep their snake_case form.
 */
package valsalio.amooz.feature_student_data.model

/**
 * Only id is non-null, and created_at is kept as a raw string.
 */
data class ProfileDto(
    val id: Int,
    val email: String?,
    val name: String?,
    val phone: String?,
    val profile_pic: String?,
    val username: String?,
    val discourse_username: String?,
    val is_direct_purchase_safe: Boolean?,
    val is_staff: Boolean?,
    val created_at: String?,
)
