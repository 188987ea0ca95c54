/*
 * Maps a stored reported-problem row to a ReportProblemsTable, copying all six fields by name.
 */
@file:JvmName("ReportProblemTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ReportProblemsTable

fun ReportProblemTB.toReportProblemsTable() = ReportProblemsTable(
    id = id,
    version = version,
    exp = exp,
    token = token,
    data_val = data_val,
    created_at = created_at,
)
