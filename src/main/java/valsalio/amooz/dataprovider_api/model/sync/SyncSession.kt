/*
 * Holds one session's accuracy, gained XP and date; the update time and pass count may be null.
 */
package valsalio.amooz.dataprovider_api.model.sync

data class SyncSession(
    val accuracy: Int,
    val date: String,
    val update_at: Long?,
    val gained_xp: Int,
    val session_id: Int,
    val passed_times: Int?,
)
