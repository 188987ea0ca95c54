package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

internal suspend fun showLexemeMeaningSheet(
    onShowMeaning: () -> Unit,
    lexemeBottomSheetState: BottomSheetDialogState
) {
    // onShowMeaning always runs before the sheet starts showing.
    onShowMeaning()
    lexemeBottomSheetState.show()
}
