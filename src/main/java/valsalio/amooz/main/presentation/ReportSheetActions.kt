/*
 * Thin helpers for the report sheet: one suspends until the sheet is hidden, and the other passes
 * the report to the viewModel.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

/**
 * Because hide() suspends, this must be called from a coroutine.
 */
suspend fun hideReportSheet(
    reportSheetState: BottomSheetDialogState,
) {
    reportSheetState.hide()
}

fun submitReport(
    activity: MainActivity,
    problemTitle: String,
    details: String,
    screenShotsPaths: List<String>,
) {
    activity.viewModel.onSubmitReport(problemTitle, details, screenShotsPaths)
}
