/*
 * Gson envelope pairing an id with nested friend quest message data.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class FriendQuestMessageDto(
    @SerializedName("data")
    val data: FriendQuestMessageDataDto?,
    @SerializedName("id")
    val id: Int?
)
