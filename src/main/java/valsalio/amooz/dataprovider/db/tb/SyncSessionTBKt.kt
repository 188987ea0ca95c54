/*
 * Converts session rows between the Room entity SyncSessionTB, the API-side SyncSessionTable and
 * the SyncSession model; the list overload maps each element through the single-row converter.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable

fun List<SyncSessionTB>.toSyncSessionTable():List<SyncSessionTable> = map {
    it.toSyncSessionTable()
}
/**
 * The table's id is filled from session_id, so both fields carry the same key.
 */
fun SyncSessionTB.toSyncSessionTable(): SyncSessionTable = SyncSessionTable(
    id = session_id,
    session_id=session_id, passed_times=passed_times, gainedXP=gainedXP, accuracy=accuracy, date=date, did=did,
    update_at=update_at, isSynced=isSynced
)

/**
 * The table's separate id is not read; session_id alone becomes the entity key.
 */
fun SyncSessionTable.toSyncSessionTb(): SyncSessionTB = SyncSessionTB(
    session_id=session_id,
    passed_times=passed_times,
    gainedXP=gainedXP,
    accuracy=accuracy,
    date=date,
    did=did,
    update_at=update_at,
    isSynced=isSynced,
)
/**
 * Drops did and isSynced, keeping only session data; gainedXP is passed on as gained_xp.
 */
fun SyncSessionTable.toSyncSession(): SyncSession = SyncSession(
    accuracy = accuracy, date = date, update_at = update_at,
    gained_xp = gainedXP, session_id = session_id, passed_times = passed_times
)
