/*
 * Converts an app version check row into an AppVersionCheckTable, copying all six fields
 * unchanged, under a fixed JVM class name.
 */
@file:JvmName("AppVersionCheckTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.AppVersionCheckTable

fun AppVersionCheckTB.toAppVersionCheckTable(): AppVersionCheckTable {
    return AppVersionCheckTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at,
    )
}
