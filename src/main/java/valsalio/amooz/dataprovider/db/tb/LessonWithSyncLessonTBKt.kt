/*
 * Converts lesson-with-sync query results into LessonWithSyncLessonTable models by reusing the
 * LessonTB and SyncLessonTB converters.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.LessonWithSyncLessonTable

fun List<LessonWithSyncLessonTB>.toLessonWithSyncLessonTable(): List<LessonWithSyncLessonTable> {
    return this.map { it.toLessonWithSyncLessonTable() }
}

fun LessonWithSyncLessonTB.toLessonWithSyncLessonTable(): LessonWithSyncLessonTable {
    return LessonWithSyncLessonTable(
        lessonTB = lesson.toLessonTable(),
        syncLessonTB = syncLesson?.toSyncLessonTable()
    )
}
