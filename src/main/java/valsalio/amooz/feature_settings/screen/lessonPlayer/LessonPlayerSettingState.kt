/*
 * Immutable state for the lesson player settings screen: one media setting model and three
 * setting-item lists, grouped as audio and video, text and loading, all defaulting to empty or
 * default values.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.feature_settings.model.SettingItemModel

data class LessonPlayerSettingState(
    val mediacastSettingModel: MediacastSettingModel = MediacastSettingModel(),
    val settingItemsAudioAndVideo: ImmutableList<SettingItemModel> = persistentListOf(),
    val settingItemsText: ImmutableList<SettingItemModel> = persistentListOf(),
    val settingItemsLoading: ImmutableList<SettingItemModel> = persistentListOf(),
)
