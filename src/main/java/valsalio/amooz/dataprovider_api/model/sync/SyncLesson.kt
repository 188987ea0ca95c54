/*
 * Holds one lesson's progress value and a finish date that may be null.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncLesson(
    val finish_date: String?,
    val lesson_id: Int,
    val progress: Int
)
