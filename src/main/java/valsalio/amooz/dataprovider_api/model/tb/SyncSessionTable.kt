/*
 * Room entity for table tb_sync_session holding a session's XP, accuracy and date; Room generates
 * id on insert, and isSynced defaults to false.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_sync_session")
data class SyncSessionTable(
    @PrimaryKey(autoGenerate = true)
    override val id: Int,
    val session_id: Int,
    val passed_times: Int?,
    val gainedXP: Int,
    val accuracy: Int,
    val date: String,
    override val did: Int,
    val update_at: Long?,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
