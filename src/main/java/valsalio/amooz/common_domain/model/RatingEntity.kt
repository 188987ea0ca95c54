/*
 * Rating id, average and count, each nullable and defaulting to null.
 */
package valsalio.amooz.common_domain.model

data class RatingEntity(
    val id: Int? = null,
    val averageRating: Float? = null,
    val ratingCount: Int? = null,
)
