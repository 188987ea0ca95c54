/*
 * Carries lesson progress, finish date and update time as a BaseSyncTable row; isSynced defaults
 * to false.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncLessonTable(
    override val id: Int?,
    val progress: Int?,
    val finishDate: String?,
    val update_at: Long?,
    override val isSynced: Boolean = false,
    override val did: Int?,
) : BaseSyncTable()
