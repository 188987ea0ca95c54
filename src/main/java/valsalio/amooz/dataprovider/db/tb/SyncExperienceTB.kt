package valsalio.amooz.dataprovider.db.tb

/**
 * Only update_at may be null; isSynced defaults to false.
 */
data class SyncExperienceTB(
    val gainedXP: Int, val dailyGoalXP: Int,
    val frozen: Boolean,
    val date: String,
    val did: Int,
    val update_at: Long?,
    val isSynced: Boolean = false
)
