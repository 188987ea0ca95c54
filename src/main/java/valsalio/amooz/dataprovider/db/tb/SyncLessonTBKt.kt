/*
 * Converts lesson sync rows both ways between the Room entity SyncLessonTB and the SyncLessonTable
 * model, copying every field unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

/**
 * Keeps list order and size, so an empty list gives an empty list.
 */
fun List<SyncLessonTB>.toSyncLessonTable(): List<SyncLessonTable> {
    return this.map {
        it.toSyncLessonTable()
    }
}

/**
 * Only the key changes name: lesson_id becomes id here, and id goes back to lesson_id in
 * toSyncLessonTB.
 */
fun SyncLessonTB.toSyncLessonTable(): SyncLessonTable {
    return SyncLessonTable(
        id = lesson_id,
        progress = progress,
        finishDate = finishDate,
        update_at = update_at,
        isSynced = isSynced,
        did = did
    )
}

fun SyncLessonTable.toSyncLessonTB(): SyncLessonTB {
    return SyncLessonTB(
        lesson_id = id,
        progress = progress,
        finishDate = finishDate,
        update_at = update_at,
        isSynced = isSynced,
        did = did
    )
}
