/*
 * Suspending wrapper that opens the dictionary settings bottom sheet by calling show on its state.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

suspend fun showDictionarySettingsSheet(dictionarySettingsBottomSheetState: BottomSheetDialogState) {
    dictionarySettingsBottomSheetState.show()
}
