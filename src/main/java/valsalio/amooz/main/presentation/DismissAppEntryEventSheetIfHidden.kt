/*
 * Notifies the view model of the app-entry event sheet dismissal only when the given sheet is
 * hidden.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

internal suspend fun MainActivity.dismissAppEntryEventSheetIfHidden(feedSheetState: BottomSheetDialogState) {
	if (!feedSheetState.isVisible) {
		viewModel.onDismissAppEntryEventSheet()
	}
}
