/*
 * Converts a reviews response DTO into domain entities. The top-level mapper hands the total
 * rating, the current student's rating and each rating to their own mappers. Ratings then map
 * their reactions and replies. Every nested object or list is mapped only when it is present, so a
 * null child stays null and gets no default.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.feature_explore_data.model.CurrentStudentRatingDto
import valsalio.amooz.feature_explore_data.model.ReactionsDto
import valsalio.amooz.feature_explore_data.model.ReplyDto
import valsalio.amooz.feature_explore_data.model.ReviewRatingDto
import valsalio.amooz.feature_explore_data.model.ReviewsDto
import valsalio.amooz.feature_explore_data.model.TotalRatingDto
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReactionsEntity
import valsalio.amooz.feature_explore_domain.model.ReplyEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.model.TotalRatingEntity

/**
 * Pagination is passed through as is, with no mapper.
 */
internal fun ReviewsDto.toReviewsEntity(): ReviewsEntity {
    return ReviewsEntity(
        totalRating = totalRating?.toTotalRatingEntity(),
        currentStudentRating = currentStudentRating?.toCurrentStudentRatingEntity(),
        ratings = ratings?.map { it.toReviewRatingEntity() }, // Convert each rating
        pagination = pagination
    )
}

/**
 * Uses the same fields as a review rating. Replies go through toReplyEntity, and a null reply list
 * stays null.
 */
internal fun CurrentStudentRatingDto.toCurrentStudentRatingEntity(): CurrentStudentRatingEntity {
    return CurrentStudentRatingEntity(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate,
        comment = comment,
        commentLink = commentLink,
        reactions = reactions?.toReactionsEntity(), // Map nested DTO
        createdAt = createdAt,
        replies = replies?.map { it.toReplyEntity() } // Map nested list of DTOs
    )
}

/**
 * Both values are copied directly. Nothing is computed here.
 */
internal fun TotalRatingDto.toTotalRatingEntity(): TotalRatingEntity {
    return TotalRatingEntity(
        averageRating = averageRating,
        ratingCount = ratingCount
    )
}

/**
 * Copies the like and dislike counts and the viewer's own flags unchanged.
 */
internal fun ReactionsDto.toReactionsEntity(): ReactionsEntity {
    return ReactionsEntity(
        likes = likes,
        dislikes = dislikes,
        viewerLiked = viewerLiked,
        viewerDisliked = viewerDisliked
    )
}

/**
 * A reply has no replies of its own, so mapping stops one level below a rating.
 */
internal fun ReplyDto.toReplyEntity(): ReplyEntity {
    return ReplyEntity(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate,
        comment = comment,
        commentLink = commentLink,
        reactions = reactions?.toReactionsEntity(), // Map nested DTO
        createdAt = createdAt
    )
}

/**
 * ReviewsDto.ratings calls this for each of its items, and the list map keeps them in the
 * response's order.
 */
internal fun ReviewRatingDto.toReviewRatingEntity(): ReviewRatingEntity {
    return ReviewRatingEntity(
        id = id,
        studentId = studentId,
        username = username,
        name = name,
        profilePic = profilePic,
        rate = rate,
        comment = comment,
        commentLink = commentLink,
        reactions = reactions?.toReactionsEntity(), // Map nested DTO
        createdAt = createdAt,
        replies = replies?.map { it.toReplyEntity() } // Map nested list of DTOs
    )
}
