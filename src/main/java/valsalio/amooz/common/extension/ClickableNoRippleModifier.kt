/*
 * Wraps a modifier in a clickable handler that shows no ripple or other indication and forwards
 * each enabled tap to onClick.
 */
package valsalio.amooz.common.extension

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableNoRippleModifier(private val enabled: Boolean, private val onClick: () -> Unit) {
    @SuppressLint("ModifierFactoryUnreferencedReceiver")
    @Composable
    operator fun invoke(composedModifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition rather than being
        // recreated each time.
        val source = remember { MutableInteractionSource() }
        return composedModifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = enabled
        ) { onClick() }

    }
}
