package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * id may be null, and isSynced defaults to false unless given.
 */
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
