/*
 * Holds one Gson-parsed page of tag and course results with its pagination, each nullable so a
 * missing key stays null.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

data class TagsCoursesDto(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("tags")
    val tags: List<TagDataDto>? = null,
    @SerializedName("courses")
    val courses: List<ExploreCourseDto>? = null
)
