/*
 * Maps SessionWithSyncSessionTB query results into SessionWithSyncSessionTable models, for one
 * result or for a list.
 */
@file:JvmName("SessionWithSyncLessonTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SessionWithSyncSessionTable

fun List<SessionWithSyncSessionTB>.toSessionWithSyncSessionTable() =
    this.map { it.toSessionWithSyncSessionTable() }

/**
 * When a session has no matching sync row, the safe call leaves syncSessionTB null instead of
 * converting it.
 */
fun SessionWithSyncSessionTB.toSessionWithSyncSessionTable() =
    SessionWithSyncSessionTable(
        sessionTB = this.session.toSessionTable(),
        syncSessionTB = this.syncSession?.toSyncSessionTable(),
    )
