/*
 * Carries one lesson as parsed by Gson, with every JSON key bound explicitly through
 * @SerializedName.
 */
package valsalio.amooz.common_data.model

import com.google.gson.annotations.SerializedName

/**
 * Both _id (a string, stored as uid) and id (an integer) are mapped. Only title, tipId and
 * opener_exam are nullable. Every property is var, so it can be reassigned after parsing.
 */
data class LessonDto(
    @SerializedName(value = "_id")
    var uid: String,
    @SerializedName(value = "id")
    var id: Int,
    @SerializedName(value = "course_id")
    var courseId: Int,
    @SerializedName(value = "description")
    var description: String,
    @SerializedName(value = "title")
    var title: String?,
    @Deprecated("")
    @SerializedName(value = "state")
    var state: String,
    @SerializedName(value = "thumbnail")
    var thumbnail: String,
    @SerializedName(value = "thumbnail_square")
    var thumbnailSquare: String,
    @SerializedName(value = "thumbnail_wide")
    var thumbnailWide: String,
    @SerializedName(value = "session_ids")
    var session_ids: List<Int>,
    @SerializedName(value = "tip_id")
    var tipId: Int?,
    @SerializedName(value = "opener_exam")
    var opener_exam: Int?,
)
