/*
 * Holds a user's core account details as plain values.
 */
package valsalio.amooz.feature_student.model

/**
 * Every field is non-null, and created_at is kept as a raw, unparsed string.
 */
data class ProfileModel(
    val id: Int,
    val email: String,
    val name: String,
    val phone: String,
    val profile_pic: String,
    val username: String,
    val discourse_username: String,
    val isDirectPurchaseSafe: Boolean,
    val isStaff: Boolean,
    val created_at: String,
)
