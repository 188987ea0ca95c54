/*
 * Pairs an id with four block and follow flags, all non-null and required at construction.
 */
package valsalio.amooz.feature_student_domain.model

data class RelationshipStatusEntity(

    val blocked_by_viewer: Boolean,
    val followed_by_viewer: Boolean,
    val follows_viewer: Boolean,
    val has_blocked_viewer: Boolean,
    val id: Int,

)
