/*
 * Shows a story option's main phrase as single-select text, centred inside the surrounding Box
 * with 8 dp of vertical padding.
 */
package valsalio.amooz.feature_story.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.component.SingleSelectText
import valsalio.amooz.feature_story.model.StoryOptionModel

/**
 * The BoxScope receiver is what allows align, so this can only be called inside a Box; callers
 * cannot pass extra modifiers.
 */
@Composable
internal fun BoxScope.StoryOptionText(option: StoryOptionModel) = SingleSelectText(
    text = option.mainPhrase,
    modifier = Modifier
        .align(Alignment.Center)
        .padding(vertical = 8.dp),
)
