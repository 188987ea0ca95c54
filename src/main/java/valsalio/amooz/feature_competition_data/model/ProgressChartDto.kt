package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/** Points collected on one date of a challenge. */
data class ProgressChartDto(
    @SerializedName("date")
    val date: String?,
    @SerializedName("points")
    val points: Int?,
)
