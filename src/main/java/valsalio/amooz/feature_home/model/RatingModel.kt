/*
 * Rating summary whose fields all default to null, so RatingModel() has no values.
 */
package valsalio.amooz.feature_home.model

data class RatingModel(
    val id: Int? = null,
    val averageRating: Float? = null,
    val ratingCount: Int? = null,
)
