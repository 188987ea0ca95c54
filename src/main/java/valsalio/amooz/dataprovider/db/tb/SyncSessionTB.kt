package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * session_id is a non-null Int, so an insert with 0 lets Room assign the key.
 */
@Entity(tableName = "sync_session_tb")
data class SyncSessionTB(
    @PrimaryKey(autoGenerate = true)
    val session_id: Int,
    val passed_times:Int?,
    val gainedXP:Int,
    val accuracy:Int,
    val date:String,
    val did: Int,
    val update_at: Long?,
    val isSynced: Boolean = false
)
