/*
 * Holds one student in a relationship list; name is its only property that can be reassigned.
 */
package valsalio.amooz.feature_student_domain.model

data class StudentRelationshipsEntity(
    val id: Int,
    var name: String?,
    val profile_pic: String?,
    val username: String?,
    val discourse_username: String?,
    val followsViewer: Boolean,
    val followedByViewer: Boolean,
    val totalXp:Int?
)
