/*
 * Closes at most one visible sheet per call, the comment sheet before the dictionary settings
 * sheet, and calls onExitRequest only when neither is visible.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

internal suspend fun hideBottomSheetsOrExit(
    commentBottomSheetState: BottomSheetDialogState,
    dictionarySettingsBottomSheetState: BottomSheetDialogState,
    onExitRequest: () -> Unit
) {
    when {
        commentBottomSheetState.isVisible -> commentBottomSheetState.hide()
        dictionarySettingsBottomSheetState.isVisible -> dictionarySettingsBottomSheetState.hide()
        else -> onExitRequest()
    }
}
