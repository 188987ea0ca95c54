/*
 * Friend quest message record read by Gson: it links a friend and a friend quest by id and carries
 * a message slug and a type string. All fields are nullable, and timestamps stay unparsed.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class FriendQuestMessageDataDto(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("friend_id")
    val friendId: Int?,
    @SerializedName("friend_quest_id")
    val friendQuestId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("message_slug")
    val messageSlug: String?,
    @SerializedName("type")
    val type: String?
)
