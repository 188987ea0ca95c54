/*
 * Records one student's like or dislike on a rating item, with timestamps.
 */
package valsalio.amooz.feature_explore_domain.model

data class ReviewReactionEntity(
    val id: Int?,
    val isLike: Boolean?,
    val studentId: String?,
    val ratingItemId: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
