/*
 * Gson request body for posting a review: a rate and comment on a typed target, with reply_to
 * linking a reply to another review.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

data class ReviewRequestBodyDto(
    @SerializedName("type_id")
    val typeId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("rate")
    val rate: Int?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("reply_to")
    val replyTo: Int?,
)
