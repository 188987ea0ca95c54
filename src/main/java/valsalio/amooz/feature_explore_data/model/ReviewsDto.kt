/*
 * Gson model of one page of reviews, holding the overall rating, the current student's rating, the
 * ratings list and pagination.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

/**
 * Pagination is the shared common_domain type, not a DTO of its own.
 */
data class ReviewsDto(
    @SerializedName("total_rating")
    val totalRating: TotalRatingDto?,
    @SerializedName("current_student_rating")
    val currentStudentRating: CurrentStudentRatingDto?,
    @SerializedName("ratings")
    val ratings: List<ReviewRatingDto>?,
    @SerializedName("pagination")
    val pagination: Pagination?,
)
