/*
 * Draws one option of a single-choice list as a MultiChoiceItem inside the caller's BoxScope,
 * switching to column layout for images and animating while its audio plays.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import valsalio.amooz.feature_question.component.MultiChoiceItem
import valsalio.amooz.feature_question.model.QuestionChoiceModel

internal class SingleSelectListItem(
    private val isImage: Boolean,
    private val state: QuestionScreenState
) {
    @Composable
    operator fun invoke(scope: BoxScope, option: QuestionChoiceModel) {
        val selectedItem = state.selectedItem
        // playing needs both the optionsAudioPlaying flag and a match between this option's audio
        // and the selected item's audio.
        val playing =
            state.optionsAudioPlaying && selectedItem?.audio == option.audio

        with(scope) {
            MultiChoiceItem(
                option = option,
                columnLayout = isImage,
                animate = playing
            )
        }
    }
}
