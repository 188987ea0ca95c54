/*
 * Wraps a modifier so taps call onExit with no ripple or other indication, and only while enabled
 * is true.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoRippleClickable(
    private val enabled: Boolean,
    private val onExit: () -> Unit,
) {

    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        // remember keeps one interaction source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        return modifier
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                indication = null,
            ) {
                onExit.invoke()
            }
    }
}
