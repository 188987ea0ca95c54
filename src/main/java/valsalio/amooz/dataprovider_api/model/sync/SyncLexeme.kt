/*
 * Holds one lexeme's study data; every field except lexeme_id may be null.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncLexeme(
    val lexeme_id: Int,
    val easiness: Float?,
    val delay: Int?,
    val last_study_date: String?,
    val last_study_xp: Float?,
    val added_date: Long?,
    val state: String?,
    val comment: String?
)
