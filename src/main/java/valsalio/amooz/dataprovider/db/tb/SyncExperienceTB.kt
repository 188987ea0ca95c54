/*
 * Defines the Room entity for daily experience sync rows, with at most one row for each did and
 * date pair.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity

@Entity(tableName = "sync_experience_tb", primaryKeys = ["did", "date"])
data class SyncExperienceTB(
    val gainedXP: Int, val dailyGoalXP: Int,
    val frozen: Boolean,
    val date: String,
    val did: Int,
    val update_at: Long?,
    val isSynced: Boolean = false
)
