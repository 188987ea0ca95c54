/*
 * Holds one review: the reviewer's ids, name and picture, an optional rate and comment, reactions,
 * and a nested list of ReplyEntity; every field is nullable.
 */
package valsalio.amooz.feature_explore_domain.model

data class ReviewRatingEntity(
    val id: Int?,
    val studentId: Int?,
    val username: String?,
    val name: String?,
    val profilePic: String?,
    val rate: Int?,
    val comment: String?,
    val commentLink: String?,
    val reactions: ReactionsEntity?,
    val createdAt: String?,
    val replies: List<ReplyEntity>?,
)
