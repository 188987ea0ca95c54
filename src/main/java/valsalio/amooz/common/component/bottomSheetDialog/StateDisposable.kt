/*
 * Resets a sheet's state when its disposable effect ends by marking it invisible and clearing its
 * content height, then stopping its animation in a coroutine on the given scope.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StateDisposable(private val state: BottomSheetDialogState, private val scope: CoroutineScope) : DisposableEffectResult {
    override fun dispose() {
        state.visible = false
        state.contentHeight = 0
        scope.launch {
            state.stopAnimation()
        }
    }
}
