/*
 * Collects main-screen UI actions and turns each one into a change on the snackbar, bottom sheet
 * or screenshot state. The shake-to-report and report branches hide one sheet before showing the
 * other, so these actions do not leave both open together. The feed sheet branches read the
 * current MainState to decide whether a show or close request takes effect.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.screenshot.ScreenshotState

internal class UiActionsCollector<T>(
    private val snackBarHostState: SnackBarHostState,
    private val coroutineScope: CoroutineScope,
    private val shakeToReportSheetState: BottomSheetDialogState,
    private val reportSheetState: BottomSheetDialogState,
    private val feedSheetState: BottomSheetDialogState,
    private val networkVpnConnectivity: BottomSheetDialogState,
    private val screenshotState: ScreenshotState,
    private val currentState: State<MainState>,
) : FlowCollector<MainScreenUiAction> {
    override suspend fun emit(value: MainScreenUiAction) {
        when (value) {
            is MainScreenUiAction.ShowSnackBar -> snackBarHostState.showMessage(value.data)
            // Launched on the given scope, so emit returns before the sheet switch finishes and
            // the next action can be collected.
            MainScreenUiAction.ShowShakeToReportSheet -> coroutineScope.launch {
                reportSheetState.hide()
                shakeToReportSheetState.show()
            }
            is MainScreenUiAction.ShowReportSheet -> coroutineScope.launch {
                shakeToReportSheetState.hide()
                // Capture runs after the shake sheet is hidden and before the report sheet is
                // shown, so the report sheet is not yet open when the view is captured.
                screenshotState.capture(value.captureView)
                reportSheetState.show()
            }
            MainScreenUiAction.CloseSheets -> {
                shakeToReportSheetState.hide()
                reportSheetState.hide()
            }

            MainScreenUiAction.CloseFeedBottomSheet -> {
                // A forced update keeps the feed sheet open; close requests are ignored while
                // isForceUpdate is true.
                if (currentState.value.isForceUpdate.not()) {
                    feedSheetState.hide()
                }
            }

            MainScreenUiAction.ShowFeedBottomSheet -> {
                // Showing the feed sheet needs an event in the current state; with no event the
                // request is dropped.
                if (currentState.value.event != null) {
                    feedSheetState.show()
                }
            }

            MainScreenUiAction.ShowVPNSheet -> networkVpnConnectivity.show()
            MainScreenUiAction.CloseVPNSheet -> networkVpnConnectivity.hide()
        }
    }
}
