package valsalio.amooz.dataprovider.db.tb

/**
 * Every field except isSynced is nullable; isSynced defaults to false.
 */
data class SyncLessonTB(
    val lesson_id: Int?,
    val progress: Int?,
    val finishDate: String?,
    val update_at: Long?,
    val isSynced: Boolean = false,
    val did: Int?,
)
