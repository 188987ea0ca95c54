/*
 * Carries one lexeme's delay, easiness and last study date as a BaseSyncTable row; isSynced
 * defaults to false.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncKnowledgeTable(
    override val id: Int?,
    val delay: Int,
    val easiness: Int,
    val last_study_date: String,
    val lexeme_id: Int,
    override val did: Int,
    val update_at: Long?,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
