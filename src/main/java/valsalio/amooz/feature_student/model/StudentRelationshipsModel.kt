/*
 * Holds one listed student with follow links both ways to the viewer, plus changeable follow and
 * disable states.
 */
package valsalio.amooz.feature_student.model

data class StudentRelationshipsModel(
    val id: Int,
    var name: String?,
    val profile_pic: String?,
    var username: String?,
    val followsViewer: Boolean,
    val followedByViewer: Boolean,
    val totalXp: Int?,
    var followState: FollowState = FollowState.UNFOLLOWED,
    var disableState: DisableState = DisableState.NOT_DISABLE
)
