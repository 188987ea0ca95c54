/*
 * Carries one lexeme's study progress and comment as a row for syncing.
 */
package valsalio.amooz.dataprovider_api.model.tb

/**
 * Only lexeme_id, did and isSynced are non-null here.
 */
data class SyncLexemeTable(
    override val id: Int?,
    val lexeme_id: Int,
    val easiness: Float?,
    val delay: Int?,
    val last_study_date: String?,
    val last_study_xp : Float?,
    val added_date: Long?,
    val state: String?,
    val comment: String?,
    val update_at: Long?,
    override val did: Int,
    override val isSynced : Boolean = false
) : BaseSyncTable()
