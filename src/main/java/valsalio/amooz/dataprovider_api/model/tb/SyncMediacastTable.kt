/*
 * Records a mediacast's player position in milliseconds and its listen time as a row for syncing.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncMediacastTable(
    override val id: Int?,
    val mediacast_id: Int,
    val player_position_millisecond: Long,
    val listen_time: Int,
    val update_at: Long?,
    override val did: Int,
    override val isSynced: Boolean = false
) : BaseSyncTable()
