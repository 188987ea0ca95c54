/*
 * Makes an element clickable with no ripple or other visual indication, passing the configured
 * sort type to the callback when it is tapped.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableNoRippleModifier(
    private val enabled: Boolean,
    private val onSortClick: (TagsSortType) -> Unit,
    private val type: TagsSortType,
) {
    /**
     * The returned lambda calls remember, so it has to be applied inside a composition, where it
     * keeps one interaction source across recompositions.
     */
    fun factory(): (@Composable Modifier.() -> Modifier) = {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
        ) {
            onSortClick(type)
        }
    }
}
