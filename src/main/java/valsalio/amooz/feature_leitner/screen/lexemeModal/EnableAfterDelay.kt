/*
 * Waits clickInterval milliseconds, then sets actionButtonEnabled to true so a disabled button can
 * be clicked again.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun enableAfterDelay(clickInterval: Long, actionButtonEnabled: MutableState<Boolean>) {
    delay(clickInterval)
    actionButtonEnabled.value = true
}
