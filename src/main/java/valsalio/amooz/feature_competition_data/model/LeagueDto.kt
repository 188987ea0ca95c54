package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

data class LeagueDto(
    @SerializedName("max_rank_to_promote")
    val maxRankToPromote: Int?,
    @SerializedName("min_rank_to_demote")
    val minRankToDemote: Int?,
    @SerializedName("room_size")
    val roomSize: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("title")
    val title: String?,
)
