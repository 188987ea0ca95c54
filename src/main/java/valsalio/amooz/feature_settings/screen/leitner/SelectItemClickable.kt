/*
 * Makes an element clickable with no visual indication and reports its own index to a callback, so
 * one handler can serve a whole list of selectable items.
 */
package valsalio.amooz.feature_settings.screen.leitner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.selectItemClickable(
    enabled: Boolean,
    onSelectedItem: (Int) -> Unit,
    index: Int,
) = composed {
    // Remembered so the same interaction source survives recomposition of this modifier.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled
    ) {
        onSelectedItem.invoke(index)
    }
}
