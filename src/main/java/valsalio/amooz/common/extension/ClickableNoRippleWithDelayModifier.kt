/*
 * Makes a modifier clickable with no indication and throttles taps. A tap turns clicking off, runs
 * onClick, then a coroutine turns clicking back on after clickInterval milliseconds. The lock flag
 * lives in remembered Compose state, so it persists across recompositions.
 */
package valsalio.amooz.common.extension

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickableNoRippleWithDelayModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val clickInterval: Long
) {
    @SuppressLint("ModifierFactoryUnreferencedReceiver")
    @Composable
    operator fun invoke(composedModifier: Modifier): Modifier {
        val coroutineScope = rememberCoroutineScope()
        var actionButtonEnabled by remember { mutableStateOf(true) }
        // Clicks pass only when the caller enables them and no interval is pending. For example,
        // with clickInterval 500, a second tap 200 ms after the first is ignored.
        val clickEnabled = enabled && actionButtonEnabled
        val source = remember { MutableInteractionSource() }
        return composedModifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = clickEnabled
        ) {
            // Block further clicks until the interval has passed
            actionButtonEnabled = false
            onClick()
            // The scope is tied to the composition, so leaving it cancels the pending re-enable.
            coroutineScope.launch {
                delay(clickInterval)
                actionButtonEnabled = true
            }
        }

    }
}
