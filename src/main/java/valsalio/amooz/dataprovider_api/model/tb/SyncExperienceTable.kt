/*
 * Carries gained and daily-goal experience points, a frozen flag and a date as a BaseSyncTable
 * row; isSynced defaults to false.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SyncExperienceTable(
    override val id: Int?,
    val gainedXP: Int,
    val dailyGoalXP: Int,
    val frozen: Boolean,
    val date: String,
    override val did: Int,
    val update_at: Long?,
    override val isSynced: Boolean = false,
) : BaseSyncTable()
