/*
 * Adds a click handler with no ripple or other indication, gated by the caller's enabled flag and
 * a remembered flag that the click lambda clears and a coroutine sets again.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Blocks further clicks until clickInterval has passed after each click.
fun Modifier.clickableNoRippleWithDelay(enabled: Boolean, clickInterval: Long, onExit: () -> Unit) = composed {
    val coroutineScope = rememberCoroutineScope()
    val actionButtonEnabled = remember { mutableStateOf(true) }
    val source = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled && actionButtonEnabled.value
    ) {
        // Cleared before onExit runs, so another tap in the meantime finds the clickable disabled;
        // the coroutine belongs to this composition's scope and is cancelled if it leaves.
        actionButtonEnabled.value = false
        onExit()
        coroutineScope.launch {
            delay(clickInterval)
            actionButtonEnabled.value = true
        }
    }
}
