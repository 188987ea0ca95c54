/*
 * Holds a user id and four non-null relationship flags, keyed by property name.
 */
package valsalio.amooz.feature_student_data.model

data class RelationshipStatusDto(
    val blocked_by_viewer : Boolean,
    val followed_by_viewer : Boolean,
    val follows_viewer : Boolean,
    val has_blocked_viewer : Boolean,
    val id : Int
)
