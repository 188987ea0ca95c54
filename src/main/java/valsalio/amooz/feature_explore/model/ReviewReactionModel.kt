/*
 * Records one like or dislike on a rating item by a student.
 */
package valsalio.amooz.feature_explore.model

/**
 * The student and item ids are Strings, unlike the Int ids elsewhere.
 */
data class ReviewReactionModel(
    val id: Int?,
    val isLike: Boolean?,
    val studentId: String?,
    val ratingItemId: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
