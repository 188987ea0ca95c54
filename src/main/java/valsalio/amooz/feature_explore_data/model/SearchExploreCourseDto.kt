/*
 * Course search hit that pairs an id with the shared CourseDto under data.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_data.model.CourseDto

data class SearchExploreCourseDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("data")
    val data: CourseDto?
)
