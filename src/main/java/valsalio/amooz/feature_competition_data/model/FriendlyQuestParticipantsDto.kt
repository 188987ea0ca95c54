/*
 * Links one participant id to its StudentDto and its integer share of collected points, mapped by
 * Gson.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class FriendlyQuestParticipantsDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("student")
    val student: StudentDto,
    @SerializedName("collected_points_share")
    val collectedPointsShare: Int
)
