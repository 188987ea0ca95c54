/*
 * Gson model of a reaction whose emoji, id and student_id are each null when absent.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class ReactionDto(
    @SerializedName("emoji")
    val emoji: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("student_id")
    val studentId: Int?
)
