/*
 * Launches a coroutine on the given scope that hides the exit dialog first and then calls onExit.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun confirmExit(
    onExit: () -> Unit,
    showExitDialog: MutableState<Boolean>,
    scope: CoroutineScope
) {
    scope.launch {
        showExitDialog.value = false
        onExit()
    }
}
