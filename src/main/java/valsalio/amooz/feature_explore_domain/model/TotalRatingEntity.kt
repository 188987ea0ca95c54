/*
 * Pairs a nullable average rating with a nullable rating count.
 */
package valsalio.amooz.feature_explore_domain.model

data class TotalRatingEntity(
    val averageRating: Float?,
    val ratingCount: Int?
)
