package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * Unlike SyncMediacastTB, did may be null here, and there is no question mapper to a sync model.
 */
@Entity(tableName = "sync_question_tb")
data class SyncQuestionsTB(
    @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    val question_id: Int,
    val state: String?,
    val date: String?,
    override val did: Int?,
    override val isSynced: Boolean = false,
    val update_at: Long?,
) : BaseSyncTable()
