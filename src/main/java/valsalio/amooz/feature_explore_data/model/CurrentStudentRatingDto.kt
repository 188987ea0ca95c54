/*
 * Gson model of one student's rating, holding the score, the comment, author details, nested
 * reactions and replies parsed into ReactionsDto and ReplyDto.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, and createdAt stays a raw string because no date
 * parsing is done here.
 */
data class CurrentStudentRatingDto(
    @SerializedName("id") val id : Int?,
    @SerializedName("student_id") val studentId : Int?,
    @SerializedName("username") val username : String?,
    @SerializedName("name") val name : String?,
    @SerializedName("profile_pic") val profilePic : String?,
    @SerializedName("rate") val rate : Int?,
    @SerializedName("comment") val comment : String?,
    @SerializedName("comment_link") val commentLink : String?,
    @SerializedName("reactions") val reactions : ReactionsDto?,
    @SerializedName("created_at") val createdAt : String?,
    @SerializedName("replies") val replies : List<ReplyDto>?
)
