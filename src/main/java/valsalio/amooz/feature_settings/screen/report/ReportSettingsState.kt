/*
 * UI state for report settings: the shake-to-report toggle and a loading flag, both false by
 * default.
 */
package valsalio.amooz.feature_settings.screen.report

data class ReportSettingsState(
    val shakeToReport: Boolean = false,
    val reportLoading: Boolean = false,
)
