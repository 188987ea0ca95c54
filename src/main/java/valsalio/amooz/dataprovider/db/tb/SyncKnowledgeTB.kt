package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * Unlike the other sync records, id, did and isSynced override BaseSyncTable members.
 */
data class SyncKnowledgeTB(
    override val id: Int?,
    val delay: Int,
    val easiness: Int,
    val last_study_date: String,
    val lexeme_id: Int,
    override val did: Int,
    val update_at: Long?,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
