/*
 * Turns a starter text into a click target on a modifier: a tap calls onClickSuggestedText with
 * that starter through SuggestedTextClick, and clicks are ignored while enabled is false.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableNoRipple(
    private val enabled: Boolean,
    private val onClickSuggestedText: (String) -> Unit,
    private val starter: String,
) {
    // Clickable without an indication, so no ripple is drawn
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, so the clickable's press
        // state is not reset each time.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = SuggestedTextClick(onClickSuggestedText, starter))
    }
}
