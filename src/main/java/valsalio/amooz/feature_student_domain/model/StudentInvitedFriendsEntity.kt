/*
 * Carries one invited friend's profile, experience total and follow flags in both directions.
 */
package valsalio.amooz.feature_student_domain.model

/**
 * Every property defaults to null, so any subset may be given.
 */
data class StudentInvitedFriendsEntity(
    val followedByViewer: Boolean? = null,
    val followsViewer: Boolean? = null,
    val id: Int? = null,
    val isPremium: Boolean? = null,
    val name: String? = null,
    val profilePic: String? = null,
    val totalXp: Int? = null,
    val username: String? = null,
    val discourse_username:String? = null
)
