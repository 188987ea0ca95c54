package valsalio.amooz.feature_settings.screen.report

import androidx.compose.runtime.MutableState
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

/**
 * Applies one action of ReportSettingsViewModel to the screen: the send-log dialog holds the
 * long/short flag while open, a dismiss closes both dialogs, and snackbars go to the host.
 */
internal fun ReportSettingsScreenCollector(
    action: ReportSettingsUiAction,
    snackBarProvider: LocalSnackBarProviderInfo,
    confirmationDialog: MutableState<Boolean?>,
    databaseUploadWarningDialog: MutableState<Boolean?>,
) {
    when (action) {
        is ReportSettingsUiAction.OpenLogDialog -> confirmationDialog.value = action.isLong
        ReportSettingsUiAction.DismissLogDialog -> {
            confirmationDialog.value = null
            databaseUploadWarningDialog.value = null
        }
        is ReportSettingsUiAction.ShowSnackBar -> snackBarProvider.showMessage(action.data)
    }
}
