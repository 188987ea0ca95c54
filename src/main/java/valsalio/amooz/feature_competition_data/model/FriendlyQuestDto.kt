/*
 * Holds one friendly quest read by Gson, nesting its quest item and an optional participant list.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * endData holds the end_date key as an unparsed String; points, outcome and participants may be
 * null.
 */
data class FriendlyQuestDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("quest_item")
    val questItem: QuestItemDto,
    @SerializedName("collected_points")
    val collectedPoints: Int?,
    @SerializedName("end_date")
    val endData: String,
    @SerializedName("is_successful")
    val isSuccessful: Boolean?,
    @SerializedName("participants")
    val participants: List<FriendlyQuestParticipantsDto>?
)
