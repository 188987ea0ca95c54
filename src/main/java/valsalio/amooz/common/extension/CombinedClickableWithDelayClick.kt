/*
 * A callable click handler that clears the shared actionButtonEnabled flag, runs onClick, and sets
 * the flag back to true after clickInterval milliseconds in the given scope.
 */
package valsalio.amooz.common.extension

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CombinedClickableWithDelayClick(
    private val onClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val actionButtonEnabled: MutableState<Boolean>,
    private val clickInterval: Long
) : () -> Unit {
    override fun invoke() {
        // Block further clicks until the interval has passed
        actionButtonEnabled.value = false
        onClick()
        // If the scope is cancelled before the delay ends, the flag stays false.
        coroutineScope.launch {
            delay(clickInterval)
            actionButtonEnabled.value = true
        }
    }
}
