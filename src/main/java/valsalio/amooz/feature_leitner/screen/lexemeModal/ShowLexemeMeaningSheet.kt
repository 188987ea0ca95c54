package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.extension.clickableNoRipple

internal suspend fun showLexemeMeaningSheet(
    onShowMeaning: () -> Unit,
    lexemeBottomSheetState: BottomSheetDialogState
) {
    // onShowMeaning always runs before the sheet starts showing.
    onShowMeaning()
    lexemeBottomSheetState.show()
}

/**
 * In the review state a tap on the sheet's header shows the meaning, as the show-meaning button
 * does.
 */
internal fun Modifier.showMeaningReviewSheetModifier(
    coroutineScope: CoroutineScope,
    onShowMeaning: () -> Unit,
    lexemeBottomSheetState: BottomSheetDialogState
): Modifier = clickableNoRipple {
    coroutineScope.launch { showLexemeMeaningSheet(onShowMeaning, lexemeBottomSheetState) }
}
