/*
 * Room entity for table tb_sync_streak_status holding streak and freeze counts plus a status
 * string; a null id lets Room generate one on insert.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_sync_streak_status")
data class SyncStreakStatusTable(
    @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    val daily_streak_amount: Int,
    val remaining_freeze: Int,
    val consumed_freeze: Int,
    val slots_left: Int,
    val streak_status: String,
    override val isSynced: Boolean = false,
    override val did: Int?,
) : BaseSyncTable()
