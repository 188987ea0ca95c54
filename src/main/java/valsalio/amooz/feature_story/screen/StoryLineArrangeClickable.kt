/*
 * Turns a modifier into a click target for an arrangeable story line that hands its option to the
 * caller, with no ripple or other press indication.
 */
package valsalio.amooz.feature_story.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import valsalio.amooz.feature_story.model.StoryOptionModel

internal fun Modifier.storyLineClickable(
    enabled: Boolean,
    option: StoryOptionModel,
    onItemSelected: (StoryOptionModel) -> Unit
): Modifier = composed {
    // Remembering the interaction source keeps one instance across recompositions, and composed
    // gives each call site its own.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled
    ) {
        onItemSelected(option)
    }
}
