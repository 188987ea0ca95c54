/*
 * Holds a student's nullable profile fields, including whether the student and the viewer follow
 * each other.
 */
package valsalio.amooz.feature_feed_domain.model

data class StudentDataEntity(
    val followedByViewer: Boolean?,
    val followsViewer: Boolean?,
    val id: Int?,
    val name: String?,
    val username: String?,
    val discourse_username: String?,
    val profilePic: String?,
)
