/*
 * Copies a DailyGoalTB row's six fields, positionally, into a DailyGoalTable model.
 */
@file:JvmName("DailyGoalTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DailyGoalTable

fun DailyGoalTB.toDailyGoalTable(): DailyGoalTable {
    return DailyGoalTable(
        id, version, exp, token, data_val, created_at
    )
}
