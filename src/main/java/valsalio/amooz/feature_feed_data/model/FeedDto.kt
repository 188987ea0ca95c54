/*
 * Gson envelope pairing a feed entry id with its nested FeedDataDto.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class FeedDto(
    @SerializedName("data")
    val data: FeedDataDto?,
    @SerializedName("id")
    val id: Int?,
)
