/*
 * Holds a Gson-parsed average rating and rating count; either may be null.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class TotalRatingDto(
    @SerializedName("average_rating")
    val averageRating: Float?,
    @SerializedName("rating_count")
    val ratingCount: Int?
)
