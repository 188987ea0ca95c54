/*
 * Stores a question's state and date for syncing; here id is non-null but did may be null.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncQuestionsTable(
    override val id: Int,
    val question_id: Int,
    val state: String?,
    val date: String?,
    override val did: Int?,
    override val isSynced: Boolean = false,
    val update_at: Long?
) : BaseSyncTable()
