/*
 * Turns Leitner setting UI actions into writes on two shared Compose states, so a dialog opens for
 * a chosen setting type or closes.
 */
package valsalio.amooz.feature_settings.screen.leitner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.feature_settings.model.SettingType

internal class LeitnerSettingActionCollector(
    private val openDialog: MutableState<Boolean>,
    private val settingType: MutableState<SettingType>,
) : FlowCollector<LeitnerSettingUiAction> {
    override suspend fun emit(value: LeitnerSettingUiAction) {
        when (value) {
            is LeitnerSettingUiAction.ShowDialog -> {
                // The type is written before the dialog opens, so a dialog reading it never shows
                // the previous type; dismissing leaves the type as it was.
                settingType.value = value.type
                openDialog.value = true
            }

            LeitnerSettingUiAction.DismissDialog -> {
                openDialog.value = false
            }
        }
    }
}
