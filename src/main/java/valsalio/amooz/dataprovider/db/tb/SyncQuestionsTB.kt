package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * Unlike SyncMediacastTB, did may be null here, and there is no question mapper to a sync model.
 */
data class SyncQuestionsTB(
    override val id: Int?,
    val question_id: Int,
    val state: String?,
    val date: String?,
    override val did: Int?,
    override val isSynced: Boolean = false,
    val update_at: Long?,
) : BaseSyncTable()
