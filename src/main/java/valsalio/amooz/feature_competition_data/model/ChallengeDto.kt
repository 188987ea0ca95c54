/*
 * Carries collected points, a success flag and progress chart entries, mapped from snake_case JSON
 * keys by Gson.
 */
package valsalio.amooz.feature_competition_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check each one.
 */
data class ChallengeDto(
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("challenge_item")
    val challengeItem : Int?=null,
    @SerializedName("collected_points")
    val collectedPoints : Int?= null,
    @SerializedName("is_successful")
    val isSuccessful: Boolean?,
    @SerializedName("progress_chart")
    val progressChart: List<ProgressChartDto>?
)
