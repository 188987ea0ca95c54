/*
 * Pairs a LessonTable with a SyncLessonTable that may be null, so callers must handle its absence.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class LessonWithSyncLessonTable(
    val lessonTB: LessonTable,
    val syncLessonTB: SyncLessonTable?
)
