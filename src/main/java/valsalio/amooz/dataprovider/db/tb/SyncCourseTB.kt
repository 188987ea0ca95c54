package valsalio.amooz.dataprovider.db.tb

/**
 * Every field except isSynced is nullable; isSynced defaults to false.
 */
data class SyncCourseTB(
    val course_id: Int?,
    val currentCourse: Boolean?,
    val progress: Int?,
    val finishDate: String?,
    val last_study_date: Long?,
    val isSynced: Boolean = false,
    val did: Int?,
)
