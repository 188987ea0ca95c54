/*
 * Shows the comment sheet for the word currently held in the lexeme modal state. Saved text goes
 * straight to the caller, and dismissing the sheet hides the comment bottom sheet.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.feature_leitner.component.LexemeCommentSheet

@Composable
internal fun LexemeCommentSheetContent(
    state: LexemeModalState,
    onLexemeCommentChanged: (String) -> Unit,
    coroutineScope: CoroutineScope,
    commentBottomSheetState: BottomSheetDialogState,
) {
    // Both lexeme and comment are null when lexemeModal or its word is null.
    LexemeCommentSheet(
        lexeme = state.lexemeModal?.word?.text,
        comment = state.lexemeModal?.word?.comment,
        onCommentSaved = onLexemeCommentChanged,
        onDismiss = remember(coroutineScope, commentBottomSheetState) {
            {
                // The dismiss lambda is remembered for each scope and sheet-state pair, so
                // recomposition reuses it. Hiding runs inside a launched coroutine, so the
                // callback returns at once and the sheet closes asynchronously.
                coroutineScope.launch {
                    commentBottomSheetState.hide()
                }
            }
        },
    )
}
