/*
 * Holds a sentence tied to a lexeme and a mediacast, with integer start and end values.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncLexemeCustomExample(
    val lexeme_id: Int,
    val sentence: String,
    val start: Int,
    val end: Int,
    val mediacast_id: Int
)
