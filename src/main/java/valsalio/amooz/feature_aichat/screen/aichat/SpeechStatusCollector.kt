/*
 * Turns speech recognition status updates into view model state: a listening flag, the live
 * partial transcript and the recording status. A result marks recording finished, submits any
 * non-blank text, clears the input and cancels the supplied scope so collection stops.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus

class SpeechStatusCollector(
    private val viewModel: AiChatScreenViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<SpeechRecognitionStatus> {

    override suspend fun emit(value: SpeechRecognitionStatus) {
        // this collector collects the speech recognition status
        // and then sets the state for speech recognition component

        when(value){
            // Idle and Started touch only the listening flag, not the state flow.
            SpeechRecognitionStatus.Idle -> viewModel.speechRecognitionListening = false
            SpeechRecognitionStatus.Started -> viewModel.speechRecognitionListening = true
            is SpeechRecognitionStatus.Listening -> {
                // A null partial result shows as empty input rather than leaving earlier text.
                viewModel._state.update { it.copy(speakTextInput = value.partialResult ?:"") }
            }
            is SpeechRecognitionStatus.Result -> {
                viewModel._state.update { it.copy(recordingStatus = RecordingStatus.finished) }
                value.result?.let {
                    scope.cancel()
                    if (it.isNotBlank()) {
                        viewModel.onSubmitText(it)
                    }
                    viewModel._state.update { it.copy(speakTextInput = "") }
                }
                // Reached for a null result too, so every Result cancels the scope.
                scope.cancel()
            }
            is SpeechRecognitionStatus.Error,
            is SpeechRecognitionStatus.Stopped ->{
            }
        }

    }

}
