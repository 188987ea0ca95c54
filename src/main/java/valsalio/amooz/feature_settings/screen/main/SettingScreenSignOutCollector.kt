/*
 * Receives settings UI actions from a flow and runs the sign-out callback on log-out or
 * clean-database actions, ignoring every other action.
 */
package valsalio.amooz.feature_settings.screen.main

import kotlinx.coroutines.flow.FlowCollector

internal class SettingScreenSignOutCollector(
    private val signOut: () -> Unit,
) : FlowCollector<SettingsUiAction> {
    override suspend fun emit(value: SettingsUiAction) {
        if (value == SettingsUiAction.LOG_OUT || value == SettingsUiAction.CLEAN_DATABASE) {
            signOut()
        }
    }
}
