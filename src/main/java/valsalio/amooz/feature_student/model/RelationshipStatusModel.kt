/*
 * Describes the follow and block relations between the viewer and the user with the given id.
 */
package valsalio.amooz.feature_student.model

data class RelationshipStatusModel(
    val blocked_by_viewer: Boolean,
    val followed_by_viewer: Boolean,
    val follows_viewer: Boolean,
    val has_blocked_viewer: Boolean,
    val id: Int,
)
