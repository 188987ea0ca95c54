/*
 * Lists the one-shot signals SettingViewModel can emit on uiAction, though its code sends only
 * LOG_OUT.
 */
package valsalio.amooz.feature_settings.screen.main

enum class SettingsUiAction {
    LOG_OUT,
    CLEAN_DATABASE,
}
