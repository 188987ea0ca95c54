/*
 * Makes a composable toggle a shared drop-down visibility flag on each click, with no ripple or
 * other indication.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.dropDownMenuClickable(
    enabled: Boolean,
    dropDownMenuVisible: MutableState<Boolean>
): Modifier {
    // composed lets remember run inside this modifier factory, so each call site keeps its own
    // interaction source across recompositions.
    return composed {
        // Each click flips the shared flag, e.g. false becomes true; while enabled is false,
        // clicks are ignored and the flag keeps its value.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = { dropDownMenuVisible.value = !dropDownMenuVisible.value },
        )
    }
}
