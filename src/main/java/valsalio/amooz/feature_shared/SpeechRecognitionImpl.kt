package valsalio.amooz.feature_shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionError
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus

/**
 * The unnamed SpeechRecognition binding: the platform SpeechRecognizer with the device's own
 * recognition service, reporting through one StateFlow.
 */
class SpeechRecognitionImpl(private val context: Context) : SpeechRecognition, RecognitionListener {
    private val status = MutableStateFlow<SpeechRecognitionStatus>(SpeechRecognitionStatus.Idle)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var recognizer: SpeechRecognizer? = null

    override fun start(
        extraPrompt: String?,
        minimumLength: Long,
        minimumCompleteSilenceLength: Long,
        trackTag: String
    ): StateFlow<SpeechRecognitionStatus> {
        status.value = SpeechRecognitionStatus.Idle
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            .putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, minimumLength)
            .putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS,
                minimumCompleteSilenceLength
            )
        if (extraPrompt != null) intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "say: $extraPrompt")
        mainHandler.post {
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                status.value = SpeechRecognitionStatus.Error(SpeechRecognitionError.ServiceUnavailable)
                return@post
            }
            val speechRecognizer = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context)
                .also { recognizer = it }
            speechRecognizer.setRecognitionListener(this)
            speechRecognizer.startListening(intent)
            status.value = SpeechRecognitionStatus.Started
        }
        return status.asStateFlow()
    }

    override fun stop(trackTag: String) {
        mainHandler.post {
            recognizer?.destroy()
            recognizer = null
            status.value = SpeechRecognitionStatus.Stopped
        }
    }

    private fun firstResult(bundle: Bundle?): String? =
        bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    override fun onResults(results: Bundle?) {
        status.value = SpeechRecognitionStatus.Result(firstResult(results))
    }

    override fun onPartialResults(partialResults: Bundle?) {
        status.value = SpeechRecognitionStatus.Listening(firstResult(partialResults))
    }

    override fun onError(error: Int) {
        status.value = SpeechRecognitionStatus.Error(
            when (error) {
                SpeechRecognizer.ERROR_AUDIO, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> SpeechRecognitionError.AudioOrMic
                SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> SpeechRecognitionError.Network
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> SpeechRecognitionError.ServiceTimeOut
                else -> SpeechRecognitionError.UnKnown
            }
        )
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
