/*
 * One reply with author ids, name and picture, rating, comment text and link, reactions and
 * creation time, every field nullable.
 */
package valsalio.amooz.feature_explore_domain.model

data class ReplyEntity(
    val id: Int?,
    val studentId: Int?,
    val username: String?,
    val name: String?,
    val profilePic: String?,
    val rate: Int?,
    val comment: String?,
    val commentLink: String?,
    val reactions: ReactionsEntity?,
    val createdAt: String?
)
