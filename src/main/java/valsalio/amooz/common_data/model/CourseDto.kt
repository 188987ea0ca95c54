/*
 * Models a course as read from JSON. Each Kotlin property is bound to its JSON key by Gson's
 * SerializedName, so a property can be renamed without changing the wire format. Lessons, the main
 * course and sub courses are carried as integer ids, while rating and progress label are nested
 * objects.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so a JSON object lacking "id" yields 0 under Gson. The uid string read
 * from "_id" is a separate identifier.
 */
data class CourseDto(
    @SerializedName("_id")
    val uid: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("thumbnail_square")
    val thumbnailSquare: String?,
    @SerializedName("thumbnail_wide")
    val thumbnailWide: String?,
    @SerializedName("promo_image")
    val promoImage: String?,
    // Content
    @SerializedName("description")
    val description: String?,
    // Timestamps
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    // Lessons
    @SerializedName("lesson_ids")
    val lessonIds: List<Int>? = null,
    @SerializedName("purchasable")
    val purchasable: Int?,
    // Rating
    @SerializedName("rating")
    val rating: RatingDto?,

    @SerializedName("level_indicator")
    val levelIndicator: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("access_type")
    val access_type: String?,
    @SerializedName("hardness")
    val hardness: String?,

    @SerializedName("progress_label")
    val progressLabel: ProgressLabelDto? = null,
    @SerializedName("main_course")
    val mainCourse: Int?,
    // Subcourses
    @SerializedName("sub_courses")
    val subCourses: List<Int>?,
    // Preview
    @SerializedName("preview_video")
    val previewVideo: String?
)
