/*
 * Describes a friend by id with optional name, picture and description, defaulting to unfollowed
 * and not disabled.
 */
package valsalio.amooz.feature_student.model

data class FriendModel(
    val id: Int,
    val name: String?,
    val profile_pic: String?,
    val description: String?,
    val followState: FollowState = FollowState.UNFOLLOWED,
    val disableState: DisableState = DisableState.NOT_DISABLE,
)
