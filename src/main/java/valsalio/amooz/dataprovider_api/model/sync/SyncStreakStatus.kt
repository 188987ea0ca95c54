/*
 * Holds the daily streak amount, freeze counts, slots left and a streak status string.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncStreakStatus(
    val daily_streak_amount: Int,
    val remaining_freeze: Int,
    val consumed_freeze: Int,
    val slots_left: Int,
    val streak_status: String,
)
