/*
 * Makes an element clickable with no ripple and ignores more clicks for clickInterval milliseconds
 * after each click. A remembered flag gates the clickable, and a launched coroutine sets it back
 * after the delay.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun Modifier.clickableNoRippleWithDelay(
    enabled: Boolean,
    clickInterval: Long,
    onExit: () -> Unit
): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the lock survives recomposition; it starts true, so the first click goes
    // through.
    val delayEnabled = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled && delayEnabled.value,
        onClick = {
            // Block further clicks until clickInterval has passed
            delayEnabled.value = false
            onExit.invoke()
            coroutineScope.launch {
                // For example, with clickInterval 500, a second tap 300 ms after the first is
                // ignored because enabled is still false.
                delay(clickInterval)
                delayEnabled.value = true
            }
        }
    )
}
