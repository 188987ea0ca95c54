@file:JvmName("SessionTBWithSyncDataKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SessionTableWithSyncData

fun List<SessionTBWithSyncData>.toSessionTableWithSyncData() =
    this.map { it.toSessionTableWithSyncData() }

/**
 * Converts both parts. Unlike SessionWithSyncSessionTB, sync_session_tb is non-null here, so no
 * null check is needed.
 */
fun SessionTBWithSyncData.toSessionTableWithSyncData() =
    SessionTableWithSyncData(
        session_table = this.session_tb.toSessionTable(),
        sync_session_table = this.sync_session_tb.toSyncSessionTable()
    )
