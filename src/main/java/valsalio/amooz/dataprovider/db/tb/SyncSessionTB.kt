package valsalio.amooz.dataprovider.db.tb

/**
 * A session row counts as unsynced unless the caller passes isSynced.
 */
data class SyncSessionTB(
    val session_id: Int,
    val passed_times:Int?,
    val gainedXP:Int,
    val accuracy:Int,
    val date:String,
    val did: Int,
    val update_at: Long?,
    val isSynced: Boolean = false
)
