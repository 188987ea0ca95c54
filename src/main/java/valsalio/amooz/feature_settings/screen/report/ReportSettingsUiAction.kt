/*
 * One-off events the report settings screen reacts to: open the log dialog in short or long form,
 * dismiss it, or show a snackbar.
 */
package valsalio.amooz.feature_settings.screen.report

import valsalio.amooz.common.component.SnackBarData

sealed class ReportSettingsUiAction {
    data class OpenLogDialog(val isLong: Boolean) : ReportSettingsUiAction()
    object DismissLogDialog : ReportSettingsUiAction()

    class ShowSnackBar(
        val data: SnackBarData
    ) : ReportSettingsUiAction()
}
