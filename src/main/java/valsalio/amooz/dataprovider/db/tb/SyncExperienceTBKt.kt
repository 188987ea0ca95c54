/*
 * Converts daily experience sync rows between the Room entity SyncExperienceTB and the
 * SyncExperienceTable model.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable

fun List<SyncExperienceTB>.toSyncExperienceTable() = map { syncExperienceTB ->
    syncExperienceTB.toSyncExperienceTable()
}

/**
 * The entity has no id column because did and date form its key, so the model's id is always null
 * here.
 */
fun SyncExperienceTB.toSyncExperienceTable() =
    SyncExperienceTable(id = null,
        gainedXP = gainedXP,
        dailyGoalXP = dailyGoalXP,
        frozen = frozen,
        date = date,
        did = did,
        update_at = update_at,
        isSynced = isSynced)


/**
 * The model's id is dropped, so did and date alone identify the stored row.
 */
fun SyncExperienceTable.toSyncExperienceTb() =
    SyncExperienceTB(gainedXP = gainedXP,
        dailyGoalXP = dailyGoalXP,
        frozen = frozen,
        date = date,
        update_at = update_at,
        isSynced = isSynced, did = did)
