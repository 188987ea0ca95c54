/*
 * Bundles the question screen state, a SharedFlow of QuestionsUiAction, media and video
 * controllers and forty-six callbacks, then hands them all to questionScreenContent5 when invoked
 * as a composable. Nothing is transformed or collected here; the class only fixes one set of
 * values so a single object can stand in for the whole argument list. Each callback carries either
 * no value or one typed value: a Boolean flag, an Int, a Float, a String, a Long, a nullable Long,
 * or one of the ListeningAudio, RecordAudio, SpeakingWords and SpeakingSentences states.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

/**
 * Every property is private and read-only, so the captured callbacks and controllers cannot be
 * swapped after construction, and a changed handler needs a new instance.
 */
internal class QuestionScreenLambda5(
    private val state: QuestionScreenState,
    private val sharedFlow: SharedFlow<QuestionsUiAction>,
    private val onValue1: (Boolean) -> Unit,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: () -> Unit,
    private val onAction5: () -> Unit,
    private val onAction6: () -> Unit,
    private val onAction7: () -> Unit,
    private val onValue8: (Boolean) -> Unit,
    private val onValue9: (Boolean) -> Unit,
    private val onAction10: () -> Unit,
    private val onValue11: (Int) -> Unit,
    private val mediaController: MediaController,
    private val videoController: VideoController,
    private val onAction12: () -> Unit,
    private val onAction13: () -> Unit,
    private val onAction14: () -> Unit,
    private val onValue15: (String) -> Unit,
    private val onValue16: (String) -> Unit,
    private val onValue17: (Long?) -> Unit,
    private val onValue18: (ListeningAudioState) -> Unit,
    private val onValue19: (RecordAudioState) -> Unit,
    private val onValue20: (SpeakingWordsState) -> Unit,
    private val onValue21: (SpeakingSentencesState) -> Unit,
    private val onAction22: () -> Unit,
    private val onAction23: () -> Unit,
    private val onAction24: () -> Unit,
    private val onAction25: () -> Unit,
    private val onAction26: () -> Unit,
    private val onAction27: () -> Unit,
    private val onAction28: () -> Unit,
    private val onAction29: () -> Unit,
    private val onValue30: (Boolean) -> Unit,
    private val onAction31: () -> Unit,
    private val onAction32: () -> Unit,
    private val onAction33: () -> Unit,
    private val onAction34: () -> Unit,
    private val onAction35: () -> Unit,
    private val onValue36: (Boolean) -> Unit,
    private val onValue37: (Boolean) -> Unit,
    private val onValue38: (Boolean) -> Unit,
    private val onValue39: (Boolean) -> Unit,
    private val onValue40: (Boolean) -> Unit,
    private val onValue41: (Float) -> Unit,
    private val onValue42: (Long) -> Unit,
    private val onValue43: (Boolean) -> Unit,
    private val onAction44: () -> Unit,
    private val onValue45: (Boolean) -> Unit,
    private val onValue46: (Boolean) -> Unit
) {
    // Reads no composition locals and remembers nothing, so each recomposition calls
    // questionScreenContent5 again with the same captured references.
    @Composable
    operator fun invoke() {
        // The call is positional, and mediaController and videoController sit between onValue11
        // and onAction12. A new parameter must be inserted at the matching position in both this
        // list and questionScreenContent5. Many neighbouring parameters share the () -> Unit or
        // (Boolean) -> Unit type, so a shifted argument would still compile.
        questionScreenContent5(
            state,
            sharedFlow,
            onValue1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7,
            onValue8,
            onValue9,
            onAction10,
            onValue11,
            mediaController,
            videoController,
            onAction12,
            onAction13,
            onAction14,
            onValue15,
            onValue16,
            onValue17,
            onValue18,
            onValue19,
            onValue20,
            onValue21,
            onAction22,
            onAction23,
            onAction24,
            onAction25,
            onAction26,
            onAction27,
            onAction28,
            onAction29,
            onValue30,
            onAction31,
            onAction32,
            onAction33,
            onAction34,
            onAction35,
            onValue36,
            onValue37,
            onValue38,
            onValue39,
            onValue40,
            onValue41,
            onValue42,
            onValue43,
            onAction44,
            onValue45,
            onValue46,
        )
    }
}
