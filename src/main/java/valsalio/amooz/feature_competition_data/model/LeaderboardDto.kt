package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * One leaderboard room as the API sends it; state and motion_state are the raw strings the mapper
 * matches.
 */
data class LeaderboardDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("league_slug")
    val leagueSlug: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("motion_state")
    val motion_state: String?,
    @SerializedName("participants")
    val participants: List<ParticipantDto>?,
)
