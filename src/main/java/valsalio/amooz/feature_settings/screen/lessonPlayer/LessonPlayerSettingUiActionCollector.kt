/*
 * Applies each collected UI action to two Compose states owned by the caller: a show action
 * records the setting type and then raises the open flag, while a dismiss action only lowers the
 * flag.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.feature_settings.model.SettingType

internal class LessonPlayerSettingUiActionCollector<T>(
    private val openDialog: MutableState<Boolean>,
    private val settingType: MutableState<SettingType>,
) : FlowCollector<LessonPlayerSettingUiAction> {
    override suspend fun emit(value: LessonPlayerSettingUiAction) {
        when (value) {
            // Dismissing leaves settingType unchanged, so it keeps the last shown type until the
            // next show action.
            LessonPlayerSettingUiAction.DismissDialog -> {
                openDialog.value = false
            }

            is LessonPlayerSettingUiAction.ShowDialog -> {
                settingType.value = value.type
                openDialog.value = true
            }
        }
    }
}
