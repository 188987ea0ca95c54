/*
 * Room entity for sync_streak_status_tb holding streak and freeze counts, slots left and a status
 * string, and meeting BaseSyncTable by overriding id, isSynced and did.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * id is nullable, so a row inserted with a null id gets a Room-generated key.
 */
@Entity(tableName = "sync_streak_status_tb")
data class SyncStreakStatusTB(
    @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    val daily_streak_amount: Int,
    val remaining_freeze: Int,
    val consumed_freeze: Int,
    val slots_left: Int,
    val streak_status: String,
    override val isSynced: Boolean = false,
    override val did: Int?
) : BaseSyncTable()
