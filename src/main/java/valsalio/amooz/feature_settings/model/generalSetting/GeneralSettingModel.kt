/*
 * Describes one group of general settings, defaulting to the audio feedback group; display and
 * each option's active flag are var, so they can change in place.
 */
package valsalio.amooz.feature_settings.model.generalSetting

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class GeneralSettingModel(
    val group: GeneralSettingType = GeneralSettingType.AUDIO_FEEDBACK,
    val title: String,
    val groupName: String,
    val description: String? = null,
    var display: Boolean = true,
    val options: ImmutableList<GeneralSettingOptions> = persistentListOf(),
)
