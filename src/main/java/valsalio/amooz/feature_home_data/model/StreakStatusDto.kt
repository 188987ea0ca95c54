/*
 * Gson reads streak JSON into it: daily streak amount, remaining and consumed freezes, slots left
 * and a status string, all nullable.
 */
package valsalio.amooz.feature_home_data.model

import com.google.gson.annotations.SerializedName

data class StreakStatusDto(
    @SerializedName("daily_streak_amount")
    val dailyStreakAmount: Int?,
    @SerializedName("remaining_freeze")
    val remainingFreeze: Int?,
    @SerializedName("consumed_freeze")
    val consumedFreeze: Int?,
    @SerializedName("slots_left")
    val slotsLeft: Int?,
    @SerializedName("streak_status")
    val streakStatus: String?,
)
