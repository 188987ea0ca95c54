/*
 * Hides the exit dialog, suspends for 50 ms, and then runs onExit.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun closeExitDialog(
    showExitDialog: MutableState<Boolean>,
    onExit: () -> Unit,
) {
    showExitDialog.value = false
    delay(timeMillis = 50L)
    onExit()
}
