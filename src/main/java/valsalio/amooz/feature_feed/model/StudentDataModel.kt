/*
 * Holds a student's profile and follow relations with the viewer; every field may be null.
 */
package valsalio.amooz.feature_feed.model

data class StudentDataModel(
    val followedByViewer: Boolean?,
    val followsViewer: Boolean?,
    val isMutualFollowers: Boolean?,
    val id: Int?,
    val name: String?,
    val username: String?,
    val discourse_username: String?,
    val profilePic: String?,
)
