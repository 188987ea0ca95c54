/*
 * Room entity that stores mediacast playback sync records: the mediacast, the player position in
 * milliseconds, listen time, update time, did and whether the record is synced.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseSyncTable

@Entity(tableName = "sync_mediacast_tb")
data class SyncMediacastTB(
    @PrimaryKey(autoGenerate = true)
    override val id: Int?,
    val mediacast_id: Int,
    val player_position_millisecond: Long,
    val listen_time: Int,
    val update_at: Long?,
    override val did: Int,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
