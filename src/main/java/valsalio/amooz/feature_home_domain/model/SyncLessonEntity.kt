/*
 * Holds one lesson's sync record: lesson id, progress and optional finish date as text.
 */
package valsalio.amooz.feature_home_domain.model

data class SyncLessonEntity(
    val finish_date: String?,
    val lesson_id: Int,
    val progress: Int
)
