/*
 * Gson wrapper pairing an id with a shared CourseDto payload under the data key.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_data.model.CourseDto

data class ExploreCourseDto(
    @SerializedName("id") val id : Int?,
    @SerializedName("data") val data : CourseDto?
)
