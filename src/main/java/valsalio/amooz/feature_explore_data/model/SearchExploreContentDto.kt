/*
 * Search results split by kind into course, lesson, session and tag lists, and any of these lists
 * may be null.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let Kotlin code build an instance with only the lists it has.
 */
data class SearchExploreContentDto(
    @SerializedName("courses")
    val courses: List<SearchExploreCourseDto>? = null,
    @SerializedName("lessons")
    val lessons: List<SearchExploreLessonDto>? = null,
    @SerializedName("sessions")
    val sessions: List<SearchExploreSessionDto>? = null,
    @SerializedName("tags")
    val tags: List<SearchExploreTagDto>? = null
)
