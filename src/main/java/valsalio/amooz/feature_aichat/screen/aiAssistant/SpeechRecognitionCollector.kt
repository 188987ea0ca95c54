/*
 * Turns each speech-recognition status into view model updates. While listening, it keeps the text
 * input in step with the partial transcript. Once a result arrives, it marks recording finished,
 * submits any non-blank transcript and cancels the supplied scope.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus

/**
 * Speech-recognition collector: binds SpeechRecognitionStatus to listening flag, recordingStatus, partialResult, and submits the final transcript.
 */
internal class SpeechRecognitionCollector(
    private val model: AiAssistantViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<SpeechRecognitionStatus> {
            override suspend fun emit(value: SpeechRecognitionStatus) {
                when (value) {
                    SpeechRecognitionStatus.Idle -> {
                        model.speechRecognitionListening = false
                    }

                    SpeechRecognitionStatus.Started -> {
                        model.speechRecognitionListening = true
                    }

                    is SpeechRecognitionStatus.Listening -> {
                        // A null partial result empties the field rather than keeping the earlier
                        // text.
                        model._state.update { it.copy(speakTextInput = value.partialResult ?: "") }
                    }

                    // Stop and error statuses change nothing here, and only a result sets the
                    // recording status to finished.
                    SpeechRecognitionStatus.Stopped,
                    is SpeechRecognitionStatus.Error,
                    -> Unit

                    is SpeechRecognitionStatus.Result -> {
                        model._state.update { it.copy(recordingStatus = RecordingStatus.finished) }
                        // A null result still marks recording finished and cancels the scope, but
                        // it neither submits nor clears the input.
                        value.result?.let { result ->
                            scope.cancel()
                            // A blank transcript is not submitted, but the input is still cleared
                            // below.
                            if (result.isNotBlank()) {
                                model.onSubmitText(result)
                            }
                            model._state.update { it.copy(speakTextInput = "") }
                        }
                        scope.cancel()
                    }
                }
            }
        }
