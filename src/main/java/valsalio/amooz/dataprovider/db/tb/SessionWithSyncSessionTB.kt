/*
 * Room query result pairing a session with an optional sync row, linked by session_id to the
 * session's id.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Embedded
import androidx.room.Relation

data class SessionWithSyncSessionTB(
    @Embedded
    val session: SessionTB,
    @Relation(
        parentColumn = "id",
        entityColumn = "session_id"
    )
    val syncSession: SyncSessionTB?
)
