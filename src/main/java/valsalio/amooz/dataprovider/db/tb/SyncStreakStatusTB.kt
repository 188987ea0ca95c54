package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * id and did may be null; isSynced defaults to false.
 */
data class SyncStreakStatusTB(
    override val id: Int?,
    val daily_streak_amount: Int,
    val remaining_freeze: Int,
    val consumed_freeze: Int,
    val slots_left: Int,
    val streak_status: String,
    override val isSynced: Boolean = false,
    override val did: Int?
) : BaseSyncTable()
