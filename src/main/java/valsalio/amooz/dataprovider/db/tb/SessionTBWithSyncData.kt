/*
 * Pairs a session row with the sync row whose session_id equals that session's id, loaded together
 * by Room.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded
import androidx.room.Relation

data class SessionTBWithSyncData(
    @Embedded
    val session_tb: SessionTB,
    @Relation(
        parentColumn = "id",
        entityColumn = "session_id"
    )
    val sync_session_tb: SyncSessionTB
)
