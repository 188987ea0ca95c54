/*
 * Describes a custom example sentence for a lexeme, linked to a mediacast, as a row for syncing.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncLexemeCustomExampleTable(
    override val id: Int?,
    val lexeme_id: Int,
    val sentence: String,
    val start: Int,
    val end: Int,
    val mediacast_id: Int,
    val update_at: Long?,
    override val did: Int,
    override val isSynced : Boolean = false
): BaseSyncTable()
