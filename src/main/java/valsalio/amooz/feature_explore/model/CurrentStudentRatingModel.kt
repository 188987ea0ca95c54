/*
 * Holds one student's rating with its comment, reactions and replies; every field is nullable, so
 * readers must handle absent values.
 */
package valsalio.amooz.feature_explore.model

data class CurrentStudentRatingModel(
    val id: Int?,
    val studentId: Int?,
    val username: String?,
    val name: String?,
    val profilePic: String?,
    val rate: Int?,
    val comment: String?,
    val commentLink: String?,
    val reactions: ReactionsModel?,
    val createdAt: String?,
    val replies: List<ReplyModel>?
)
