package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

/**
 * id may be null; the mappers turn a null id into 0.
 */
data class SyncMediacastTB(
    override val id: Int?,
    val mediacast_id: Int,
    val player_position_millisecond: Long,
    val listen_time: Int,
    val update_at: Long?,
    override val did: Int,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
