/*
 * Lets a Room query return a session row joined with the sync session whose id equals that
 * session's sync_id.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Embedded
import androidx.room.Relation

data class SessionTableWithSyncData(
    @Embedded
    val session_tb: SessionTable,
    @Relation(
        parentColumn = "sync_id",
        entityColumn = "id"
    )
    val sync_session_tb: SyncSessionTable,
)
