/*
 * Gson-parsed result of an app version check: newest version code and name, store link, change
 * logs and a force-update flag.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class AppVersionCheckDto(
    @SerializedName("app_store_link") val appStoreLink: String?,
    @SerializedName("change_logs") val changeLogs: List<ChangeLogDto?>?,
    @SerializedName("new_version_code") val newVersionCode: Int?,
    @SerializedName("new_version_name") val newVersionName: String?,
    @SerializedName("is_force_update") val isForceUpdate: Boolean?
)
