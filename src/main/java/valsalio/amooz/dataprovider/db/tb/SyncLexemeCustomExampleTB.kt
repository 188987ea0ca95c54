/*
 * Room entity for a user-made example sentence of a lexeme, carrying the sync fields of
 * BaseSyncTable.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * The key is lexeme_id plus mediacast_id, so id is outside it and may be null.
 */
@Entity(tableName = "sync_lexeme_custom_example_tb", primaryKeys = ["lexeme_id", "mediacast_id"])
data class SyncLexemeCustomExampleTB(
    override val id: Int?,
    val lexeme_id: Int,
    val sentence: String,
    val start: Int,
    val end: Int,
    val mediacast_id: Int,
    val update_at: Long?,
    override val did: Int,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
