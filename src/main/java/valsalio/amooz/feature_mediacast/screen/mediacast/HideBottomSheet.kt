/*
 * Hides a bottom sheet through its state; being suspend, it must run in a coroutine.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

suspend fun hideBottomSheet(
    bottomSheetState: BottomSheetDialogState
) {
    bottomSheetState.hide()
}
