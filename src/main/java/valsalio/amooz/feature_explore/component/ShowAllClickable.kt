/*
 * Adds a click handler that calls showAll, with no ripple, no click label and no role.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.showAllClickable(
    enabled: Boolean,
    showAll: () -> Unit
): Modifier {
    return composed {
        // While enabled is false, clicks do nothing and showAll is not called; composed keeps one
        // remembered interaction source per call site.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = showAll,
        )
    }
}
