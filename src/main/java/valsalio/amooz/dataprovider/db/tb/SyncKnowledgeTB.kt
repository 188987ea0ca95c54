/*
 * Defines the Room entity for per-lexeme knowledge sync rows, holding delay, easiness and last
 * study date. It overrides id, did and isSynced so that it can be handled as a BaseSyncTable.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

@Entity(tableName = "sync_knowledge_tb")
data class SyncKnowledgeTB(
    @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    val delay: Int,
    val easiness: Int,
    val last_study_date: String,
    val lexeme_id: Int,
    override val did: Int,
    val update_at: Long?,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
