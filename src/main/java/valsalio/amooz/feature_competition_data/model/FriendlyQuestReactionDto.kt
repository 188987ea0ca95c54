/*
 * Names a reaction by slug and type, tied to a friendly quest through friend_quest_id, mapped by
 * Gson.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class FriendlyQuestReactionDto(
    @SerializedName("friend_quest_id")
    val friendQuestId: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("type")
    val type: String
)
