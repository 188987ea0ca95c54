/*
 * Lets a Room query return a session with the sync session whose session_id equals its id, or
 * null.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Embedded
import androidx.room.Relation

data class SessionWithSyncSessionTable(
    @Embedded
    val sessionTB: SessionTable,
    @Relation(
        entityColumn = "session_id",
        parentColumn = "id"
    )
    val syncSessionTB: SyncSessionTable?,
)
