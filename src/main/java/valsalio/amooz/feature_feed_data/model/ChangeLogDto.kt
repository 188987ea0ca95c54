/*
 * One change-log text with its version name, as parsed by Gson.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class ChangeLogDto(
    @SerializedName("change_log") val changeLog: String?,
    @SerializedName("version_name") val versionName: String?
)
