/*
 * Wraps a modifier in combinedClickable and locks taps after each click. The click handler runs in
 * a remembered coroutine, then waits clickInterval milliseconds. The lock is lifted only when that
 * coroutine ends, so the click callback and the wait together form one locked window.
 */
package valsalio.amooz.common.extension

import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CombinedClickableWithDelayModifier(private val enabled: Boolean, private val onLongClick: () -> Unit, private val onClick: () -> Unit, private val clickInterval: Long) {

    @Composable
    operator fun invoke(base: Modifier): Modifier {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // Starts true so the first click is accepted. It is remembered so the flag survives
        // recomposition. Reading it in the enabled argument recomposes the modifier each time it
        // flips.
        val isActivated: MutableState<Boolean> = remember { mutableStateOf(true) }

        // Clicks are ignored until the click interval has passed after the previous click.
        val modifier = base.combinedClickable(enabled = enabled && isActivated.value, onLongClick = {
            onLongClick.invoke()
        }, onClick = {
            isActivated.setEnabledState(false)

            coroutineScope.launch {
                // onClick runs before the delay, so the lock lasts for onClick plus clickInterval.
                // For example, with a 500 ms interval, taps work again 500 ms after onClick
                // returns.
                onClick.invoke()
                delay(clickInterval)
            }.invokeOnCompletion {
                // invokeOnCompletion also fires on cancellation, such as when the composition's
                // scope is cancelled, so the flag is reset either way.
                isActivated.setEnabledState(true)
            }
        })

        return modifier
    }

    private fun MutableState<Boolean>.setEnabledState(state: Boolean) {
        this.value = state
    }
}
