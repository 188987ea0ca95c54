/*
 * Shows the shake-to-report sheet and sends the shake-setting toggle straight to the viewModel.
 * The report action runs as a coroutine in the caller's scope.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.ShakeToReportSheet
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

@Composable
fun ShakeToReportSheetContent(
    activity: MainActivity,
    scope: CoroutineScope,
    state: BottomSheetDialogState,
) {
    // Each callback is remembered against its inputs, so a new scope, state or activity produces a
    // fresh onAction while unchanged inputs keep the same instance.
    ShakeToReportSheet(
        onShakeToReportCheckedChange = remember(activity) {
            { checked: Boolean -> activity.viewModel.onShakeToReportCheckedChange(checked) }
        },
        onAction = remember(scope, state, activity) {
            {
                // The report is started only once the sheet has been hidden
                scope.launch {
                    state.hide()
                    activity.viewModel.onReport()
                }
            }
        }
    )
}
