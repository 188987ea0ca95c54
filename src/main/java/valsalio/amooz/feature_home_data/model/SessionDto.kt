/*
 * Gson fills it from session JSON: course and lesson ids, three thumbnail variants, text, type,
 * free flag, and linked question, story, mediacast, AI chat and tip ids.
 */
package valsalio.amooz.feature_home_data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, title, description, type and is_free have non-null types; every field except courseId
 * and lessonId is a var and can change after parsing.
 */
data class SessionDto(
    @SerializedName("id")
    var id: Int,
    @SerializedName("course_id")
    val courseId: Int?,
    @SerializedName("lesson_id")
    val lessonId: Int?,
    @SerializedName("thumbnail")
    var thumbnail: String?,
    @SerializedName("thumbnail_square")
    var thumbnailSquare: String?,
    @SerializedName("thumbnail_wide")
    var thumbnailWide: String?,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("question_ids")
    var question_ids: List<Int>?,
    @SerializedName("story_id")
    var story_id: Int?,
    @SerializedName("mediacast_id")
    var mediacast_id: Int?,
    @SerializedName("ai_chat_id")
    var ai_chat_id: Int?,
    @SerializedName("tip_id")
    var tip_id: Int?,
    @SerializedName("type")
    var type: String,
    @SerializedName("is_free")
    var is_free: Boolean,
)
