/*
 * Gson model for an item's average rating and its rating count.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so RatingDto() builds an empty rating with no arguments.
 */
data class RatingDto(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "average_rating")
    val averageRating: Float? = null,
    @SerializedName(value = "rating_count")
    val ratingCount: Int? = null,
)
