/*
 * On disposal, launches a coroutine in the given scope that hides the sheet if visible and resets
 * its height.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideOnDisposeEffect(
    private val scope: CoroutineScope,
    private val state: BottomSheetDialogState
) : DisposableEffectResult {
    override fun dispose() {
        // dispose cannot suspend, so the work runs in scope.
        scope.launch { hideIfVisibleAndResetHeight(state) }
    }
}
