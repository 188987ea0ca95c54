/*
 * Renders the report bottom sheet as a composable function value. It reads the header, problem
 * titles and button loading flag from the main state, and the bitmap from the screenshot state.
 * Dismissing and submitting each launch a coroutine in the given scope, so the sheet's callbacks
 * stay plain lambdas while hiding and submitting run asynchronously.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.ReportSheet
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.screenshot.ScreenshotState

internal class ReportSheetContent(
    private val reportSheetState: BottomSheetDialogState,
    private val screenshotState: ScreenshotState,
    private val coroutineScope: CoroutineScope,
    private val activity: MainActivity,
    private val stateDelegate: State<MainState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading stateDelegate.value during composition subscribes this content to the main
        // state, so a change in any of the three fields recomposes the sheet.
        ReportSheet(
            sheetVisible = reportSheetState.isVisible,
            buttonLoading = stateDelegate.value.reportButtonLoading,
            reportHeader = stateDelegate.value.reportHeaderTitle,
            reportProblems = stateDelegate.value.reportProblemsTitles,
            screenShot = screenshotState.bitmap,
            onDismiss = {
                coroutineScope.launch {
                    hideReportSheet(reportSheetState)
                }
            },
            onAction = { problemTitle, details, screenShotsPaths ->
                coroutineScope.launch {
                    submitReport(activity, problemTitle, details, screenShotsPaths)
                }
            },
        )
    }
}
