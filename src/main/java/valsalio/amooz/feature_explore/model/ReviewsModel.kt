/*
 * Holds one page of reviews: an overall rating, the current student's own rating, the rating list
 * and paging data, each optional.
 */
package valsalio.amooz.feature_explore.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination

data class ReviewsModel(
    val totalRating: TotalRatingModel? = null,
    val currentStudentRating: CurrentStudentRatingModel? = null,
    val ratings: ImmutableList<ReviewRatingModel>? = persistentListOf(),
    val pagination: Pagination? = null
)
