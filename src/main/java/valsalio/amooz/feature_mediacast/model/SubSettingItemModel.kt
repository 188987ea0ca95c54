/*
 * Pairs an Int titleStrId with an isEnable flag that defaults to true.
 */
package valsalio.amooz.feature_mediacast.model

data class SubSettingItemModel(
    val titleStrId: Int,
    val isEnable: Boolean = true,
)
