/*
 * Adds a click handler with no ripple that plays the word's pronunciation and then ignores further
 * clicks for clickInterval milliseconds. A remembered state flag blocks the clicks, and
 * enableAfterDelay clears it in a coroutine tied to the composition.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.launch

fun Modifier.lexemeClickableNoRippleWithDelay(
    enabled: Boolean,
    clickInterval: Long,
    onPlayWordPronunciation: () -> Unit,
): Modifier = this.composed {
    val coroutineScope = rememberCoroutineScope()
    // Remembered per use site so the lockout survives recomposition; starts true so the first
    // click works.
    val actionButtonEnabled = remember { mutableStateOf(true) }
    // Shadows the parameter, so clicks count only when the caller allows them and no lockout is
    // active.
    val enabled = enabled && actionButtonEnabled.value
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = {
            // Disable the button until the click interval has passed
            actionButtonEnabled.value = false
            onPlayWordPronunciation()
            coroutineScope.launch {
                // For example, with clickInterval 500, a second tap within 500 ms is ignored.
                enableAfterDelay(clickInterval, actionButtonEnabled)
            }
        }
    )
}
