/*
 * Maps mediacast sync records between the Room entity SyncMediacastTB, the SyncMediacastTable
 * model and the playback-only SyncMediacast, with list versions that convert element by element.
 */
@file:JvmName("SyncMediacastTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.sync.SyncMediacast
import valsalio.amooz.dataprovider_api.model.tb.SyncMediacastTable

fun List<SyncMediacastTB>.toSyncMediacastTable(): List<SyncMediacastTable> {
    return map { it.toSyncMediacastTable() }
}

fun SyncMediacastTB.toSyncMediacastTable(): SyncMediacastTable {
    // An entity id that is still null becomes 0 here, so a model built on this path never holds a
    // null id.
    return SyncMediacastTable(
        id = id ?: 0,
        mediacast_id = mediacast_id,
        player_position_millisecond = player_position_millisecond,
        listen_time = listen_time,
        update_at = update_at,
        did = did,
        isSynced = isSynced,
    )
}

/**
 * A model with id null and mediacast_id 7 gives an entity with id 7. An id of 0 stays 0, because
 * only null is replaced.
 */
fun SyncMediacastTable.toSyncMediacastTb(): SyncMediacastTB {
    // A null id becomes the mediacast id, the key that setMediacastState and the synced marks
    // look rows up by, so each mediacast keeps one row.
    return SyncMediacastTB(
        id = id ?: mediacast_id,
        mediacast_id = mediacast_id,
        player_position_millisecond = player_position_millisecond,
        listen_time = listen_time,
        update_at = update_at,
        did = did,
        isSynced = isSynced,
    )
}

fun List<SyncMediacastTable>.toSyncMediacast(): List<SyncMediacast> {
    return map { it.toSyncMediacast() }
}

/**
 * Keeps only the mediacast id, position and listen time. The row id, update_at, did and isSynced
 * are dropped.
 */
fun SyncMediacastTable.toSyncMediacast(): SyncMediacast {
    return SyncMediacast(
        mediacast_id = mediacast_id,
        player_position_millisecond = player_position_millisecond,
        listen_time = listen_time,
    )
}
