/*
 * Attaches a pointer scroll detector whose scroll callback launches a coroutine in the given scope
 * that calls onShowMeaning and then opens the lexeme bottom sheet. The callback is remembered
 * against its three inputs, so it is rebuilt only when one of them changes.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.extension.detectPointerScrollChanges

@Composable
fun Modifier.lexemeSheetScrollChanges(
    scope: CoroutineScope,
    onShowMeaning: () -> Unit,
    lexemeBottomSheetState: BottomSheetDialogState,
): Modifier =
    this.detectPointerScrollChanges({}, remember(
        scope, onShowMeaning, lexemeBottomSheetState
    ) { { scrollY: Float -> onScrollChanged(scope, onShowMeaning, lexemeBottomSheetState, scrollY) } })

private fun onScrollChanged(
    scope: CoroutineScope,
    onShowMeaning: () -> Unit,
    lexemeBottomSheetState: BottomSheetDialogState,
    scrollY: Float,
) {
    // scrollY is never inspected, so every reported scroll change triggers both calls.
    scope.launch {
        onShowMeaning()
        lexemeBottomSheetState.show()
    }
}
