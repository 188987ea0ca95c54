/*
 * Holds a mediacast's player position in milliseconds and its listen time.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncMediacast(
    val mediacast_id: Int,
    val player_position_millisecond: Long,
    val listen_time: Int
)
