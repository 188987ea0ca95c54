/*
 * Maps one rating-and-comment JSON object through Gson, carrying author fields, the rate value, a
 * ReactionsDto and a list of ReplyDto answers.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * Fields match ReplyDto key for key, plus replies; since any field may be null, code reading
 * replies has to treat null apart from an empty list.
 */
data class ReviewRatingDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("student_id") val studentId: Int?,
    @SerializedName("username") val username: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("rate") val rate: Int?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("comment_link") val commentLink: String?,
    @SerializedName("reactions") val reactions: ReactionsDto?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("replies") val replies: List<ReplyDto>?
)
