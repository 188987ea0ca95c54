/*
 * Holds titleStrId and an isEnable flag that is true unless given.
 */
package valsalio.amooz.feature_aichat.model

data class SubSettingItemModel(
    val titleStrId: Int,
    val isEnable: Boolean = true,
)
