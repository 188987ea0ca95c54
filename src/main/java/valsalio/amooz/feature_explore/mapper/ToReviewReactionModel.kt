/*
 * Maps a review reaction DTO from the data layer into its domain entity, copying every field
 * one-to-one with no defaults or conversion.
 */
package valsalio.amooz.feature_explore.mapper

import valsalio.amooz.feature_explore_data.model.ReviewReactionDto
import valsalio.amooz.feature_explore_domain.model.ReviewReactionEntity

fun ReviewReactionDto.toReviewReactionEntity(): ReviewReactionEntity = ReviewReactionEntity(
    id = id,
    isLike = isLike,
    studentId = studentId,
    ratingItemId = ratingItemId,
    createdAt = createdAt,
    updatedAt = updatedAt
)
