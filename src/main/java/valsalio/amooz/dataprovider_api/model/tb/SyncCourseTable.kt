/*
 * Carries one course's progress, current flag and dates as a BaseSyncTable row; isSynced defaults
 * to false.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncCourseTable(
    override val id: Int?,
    val currentCourse: Boolean?,
    val progress: Int?,
    val finishDate: String?,
    val last_study_date: Long?,
    override val isSynced: Boolean = false,
    override val did: Int?,
) : BaseSyncTable()
