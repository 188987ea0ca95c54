/*
 * Holds one review with its author, rating, comment, reactions and any nested replies.
 */
package valsalio.amooz.feature_explore.model

/**
 * Only rate is non-null here, while a reply's rate may be null.
 */
data class ReviewRatingModel(
    val id: Int?,
    val studentId: Int?,
    val username: String?,
    val name: String?,
    val profilePic: String?,
    val rate: Int,
    val comment: String?,
    val commentLink: String?,
    val reactions: ReactionsModel?,
    val createdAt: String?,
    val replies: List<ReplyModel>?
)
