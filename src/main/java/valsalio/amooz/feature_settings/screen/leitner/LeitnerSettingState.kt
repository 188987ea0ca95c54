/*
 * Holds the Leitner setting screen's data: the current setting model plus separate voice and text
 * item lists, all with defaults, so an empty state can be built without arguments.
 */
package valsalio.amooz.feature_settings.screen.leitner

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.feature_settings.model.SettingItemModel

data class LeitnerSettingState(
    val leitnerSetting: LeitnerSettingModel = LeitnerSettingModel(),
    val settingItemsVoice: ImmutableList<SettingItemModel> = persistentListOf(),
    val settingItemsText: ImmutableList<SettingItemModel> = persistentListOf(),
)
