/*
 * Bundles a TotalRatingEntity, the current student's rating, a list of ratings and Pagination, all
 * nullable.
 */
package valsalio.amooz.feature_explore_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class ReviewsEntity(
    val totalRating: TotalRatingEntity?,
    val currentStudentRating: CurrentStudentRatingEntity?,
    val ratings: List<ReviewRatingEntity>?,
    val pagination: Pagination?,
)
