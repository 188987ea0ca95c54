/*
 * Holds one question's state on a date, with both kept as strings.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncQuestion(
    val date: String,
    val question_id: Int,
    val state: String
)
