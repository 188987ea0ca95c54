/*
 * Maps a SyncStreakStatusTB entity field by field into SyncStreakStatusTable, keeping its id,
 * isSynced flag and did unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SyncStreakStatusTable

fun SyncStreakStatusTB.toSyncStreakStatusTable(): SyncStreakStatusTable = SyncStreakStatusTable(
    id=id, daily_streak_amount=daily_streak_amount, remaining_freeze=remaining_freeze, consumed_freeze=consumed_freeze,
    slots_left=slots_left, streak_status=streak_status, isSynced=isSynced, did=did,
)
