/*
 * Holds update-check data; every field except isForceUpdate is nullable and may be absent.
 */
package valsalio.amooz.main.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class AppVersionCheckModel(
    val appStoreLink: String?,
    val changeLogs: ImmutableList<ChangeLogModel?>?,
    val newVersionCode: Int?,
    val newVersionName: String?,
    val isForceUpdate: Boolean
)
