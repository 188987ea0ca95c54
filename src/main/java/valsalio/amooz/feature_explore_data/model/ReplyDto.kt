/*
 * Maps one reply JSON object through Gson, using the same keys as ReviewRatingDto but with no
 * replies list, so nesting stops at one level.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with no default, so Kotlin callers pass all ten; createdAt stays an
 * unparsed string.
 */
data class ReplyDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("student_id") val studentId: Int?,
    @SerializedName("username") val username: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("rate") val rate: Int?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("comment_link") val commentLink: String?,
    @SerializedName("reactions") val reactions: ReactionsDto?,
    @SerializedName("created_at") val createdAt: String?
)
