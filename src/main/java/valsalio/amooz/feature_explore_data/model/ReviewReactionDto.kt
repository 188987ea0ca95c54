/*
 * Gson model of one stored reaction, with a nullable like flag plus student id, item id and
 * timestamps held as strings.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * The item id key here is rating_item_id, while the request body uses rate_item_id.
 */
data class ReviewReactionDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_like")
    val isLike: Boolean?,
    @SerializedName("student_id")
    val studentId: String?,
    @SerializedName("rating_item_id")
    val ratingItemId: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
