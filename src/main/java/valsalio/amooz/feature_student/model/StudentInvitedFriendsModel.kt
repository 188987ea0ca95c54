/*
 * Holds user profile and follow fields; every one is nullable with no default, so each must be
 * passed even when null.
 */
package valsalio.amooz.feature_student.model

data class StudentInvitedFriendsModel(
    val followedByViewer: Boolean?,
    val followsViewer: Boolean?,
    val id: Int?,
    val isPremium: Boolean?,
    val name: String?,
    val profilePic: String?,
    val totalXp: Int?,
    val username: String?,
    val discourse_username: String?,
    val isMutualFollowers: Boolean?,
)
