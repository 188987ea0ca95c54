/*
 * Converts DailyQuestsTB rows, singly or as a list, into DailyQuestsTable models.
 */
@file:JvmName("DailyQuestsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DailyQuestsTable

fun List<DailyQuestsTB>.toDailyQuestsTable(): List<DailyQuestsTable> {
    return map { it.toDailyQuestsTable() }
}

fun DailyQuestsTB.toDailyQuestsTable(): DailyQuestsTable {
    // Positional arguments: version and exp are both Long, so a reordering would swap them
    // silently.
    return DailyQuestsTable(
        id, version, exp, token, data_val, created_at
    )
}
