/*
 * Holds one reply's author, rating, comment text and link, reactions and creation time.
 */
package valsalio.amooz.feature_explore.model

/**
 * Every field is nullable, so a missing value arrives as null.
 */
data class ReplyModel(
    val id: Int?,
    val studentId: Int?,
    val username: String?,
    val name: String?,
    val profilePic: String?,
    val rate: Int?,
    val comment: String?,
    val commentLink: String?,
    val reactions: ReactionsModel?,
    val createdAt: String?
)
