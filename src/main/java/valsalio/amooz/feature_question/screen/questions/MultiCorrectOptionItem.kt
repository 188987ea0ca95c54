/*
 * Draws one option of a multi-correct question through MultiChoiceItem, choosing the layout from
 * the image flag and the animation from the shared screen state.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import valsalio.amooz.feature_question.component.MultiChoiceItem
import valsalio.amooz.feature_question.model.QuestionChoiceModel

internal class MultiCorrectOptionItem(
    private val isImage : Boolean,
    private val state: QuestionScreenState,
) {
    @Composable
    operator fun BoxScope.invoke(option: QuestionChoiceModel) {
        MultiChoiceItem(
            option = option,
            columnLayout = isImage,
            // Playing only while option audio runs and the selected item shares this option's audio
            animate = state.optionsAudioPlaying && state.selectedItem?.audio == option.audio
        )
    }
}
