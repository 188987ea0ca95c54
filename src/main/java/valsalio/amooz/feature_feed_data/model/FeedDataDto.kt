/*
 * Feed entry metadata that Gson reads from snake_case keys; every field is nullable, and
 * timestamps stay raw, unparsed strings.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class FeedDataDto(
    @SerializedName("activity_id")
    val activityId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
)
