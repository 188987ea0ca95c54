/*
 * Builds a clickable modifier with no visual indication that runs the navigation callback on click
 * and honours the enabled flag.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableNoRippleModifier(
    private val enabled: Boolean,
    private val navigateToNotificationConsent: () -> Unit,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        // Remembered so the same interaction source survives recomposition.
        val source = remember { MutableInteractionSource() }
        // When enabled is false, clicks are ignored.
        return modifier.clickable(interactionSource = source, indication = null, enabled = enabled, onClick = { navigateToNotificationConsent() })
    }
}
