/*
 * Holds a suggested student with optional reason text, follow links both ways, and read-only
 * follow and disable states changed through copy.
 */
package valsalio.amooz.feature_student.model

data class StudentSuggestionModel(
    val id: Int,
    var name: String?,
    val profile_pic: String?,
    val reason: String?,
    val username: String?,
    val discourse_username: String?,
    val followsViewer: Boolean,
    val followedByViewer: Boolean,
    val followState: FollowState = FollowState.UNFOLLOWED,
    val disableState: DisableState = DisableState.NOT_DISABLE
)
