/*
 * Copies a review reaction DTO into the domain entity. The arguments are positional, so their
 * order must match the entity constructor.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.feature_explore_data.model.ReviewReactionDto
import valsalio.amooz.feature_explore_domain.model.ReviewReactionEntity

internal fun ReviewReactionDto.toReviewReactionEntity() = ReviewReactionEntity(
    id,
    isLike,
    studentId,
    ratingItemId,
    createdAt,
    updatedAt
)
