/*
 * Both fields are nullable yet have no defaults, so callers must pass them explicitly.
 */
package valsalio.amooz.feature_explore.model

data class TotalRatingModel(val averageRating: Float?, val ratingCount: Int?)
