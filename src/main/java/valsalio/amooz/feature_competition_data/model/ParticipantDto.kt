package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * One student in a leaderboard. reaction is kept as whatever JSON value arrives.
 */
data class ParticipantDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profile_pic")
    val profilePic: String?,
    @SerializedName("ranking")
    val ranking: Int?,
    @SerializedName("reaction")
    val reaction: Any?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("discourse_username")
    val discourse_username: String?,
)
