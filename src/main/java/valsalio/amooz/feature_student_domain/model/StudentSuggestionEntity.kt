/*
 * Holds one suggested student, with a nullable reason text and non-null flags for both follow
 * directions.
 */
package valsalio.amooz.feature_student_domain.model

data class StudentSuggestionEntity(
    val id: Int,
    val name: String?,
    val profile_pic: String?,
    val reason: String?,
    val username: String?,
    val discourse_username: String?,
    val followsViewer: Boolean,
    val followedByViewer: Boolean
)
