/*
 * Lists the two Leitner setting screen actions: close the dialog, or open it for one setting type.
 */
package valsalio.amooz.feature_settings.screen.leitner

import valsalio.amooz.feature_settings.model.SettingType

sealed class LeitnerSettingUiAction {
    data object DismissDialog: LeitnerSettingUiAction()
    data class ShowDialog(val type: SettingType): LeitnerSettingUiAction()
}
