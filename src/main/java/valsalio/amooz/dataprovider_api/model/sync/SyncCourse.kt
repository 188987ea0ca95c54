/*
 * Holds one course's sync state; finish_date is a String, while last_study_date is a nullable
 * Long.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncCourse(
    val course_id: Int,
    val current_course: Boolean,
    val progress: Int,
    val finish_date: String?,
    val last_study_date: Long?,
)
