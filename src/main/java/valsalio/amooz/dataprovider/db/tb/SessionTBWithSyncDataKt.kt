/*
 * Turns joined session-and-sync Room results into SessionTableWithSyncData, converting each half
 * with its own mapper.
 */
@file:JvmName("SessionTBWithSyncDataKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SessionTableWithSyncData

fun List<SessionTBWithSyncData>.toSessionTableWithSyncData() =
    this.map { it.toSessionTableWithSyncData() }

/**
 * The session half goes through toSessionTable from SessionTBKt; the sync half is typed non-null,
 * so no null check is made.
 */
fun SessionTBWithSyncData.toSessionTableWithSyncData() =
    SessionTableWithSyncData(
        session_tb = this.session_tb.toSessionTable(),
        sync_session_tb = this.sync_session_tb.toSyncSessionTable()
    )
