/*
 * Makes a multi-select story line clickable so that tapping it passes its option to
 * onItemSelected, with no press indication shown.
 */
package valsalio.amooz.feature_story.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import valsalio.amooz.feature_story.model.StoryOptionModel

internal fun Modifier.storyMultiSelectClickable(
    enabled: Boolean,
    option: StoryOptionModel,
    onItemSelected: (StoryOptionModel) -> Unit
): Modifier = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // When enabled is false the click is ignored and onItemSelected is not called, so the caller
    // can lock options after answering.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled
    ) {
        onItemSelected(option)
    }
}
