/*
 * Immutable holder for profile fields; none is nullable, so each of the ten needs a value at
 * construction.
 */
package valsalio.amooz.feature_student_domain.model

data class ProfileEntity(
    val email: String,
    val id: Int,
    val name: String,
    val phone: String,
    val profile_pic: String,
    val username: String,
    val discourse_username: String,
    val isDirectPurchaseSafe: Boolean,
    val isStaff: Boolean,
    val created_at: String,
)
