/*
 * Copies every column of a Room settings row unchanged into a SettingsTable model, including a
 * created_at of -1.
 */
@file:JvmName("SettingsTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SettingsTable

fun SettingsTB.toSettingsTable() = SettingsTable(
    id = this.id,
    version = this.version,
    exp = this.exp,
    token = this.token,
    data_val = this.data_val,
    created_at = this.created_at,
)
