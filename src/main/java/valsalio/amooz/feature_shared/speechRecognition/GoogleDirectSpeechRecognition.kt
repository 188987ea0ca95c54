/*
 * Drives the platform SpeechRecognizer for one listening session at a time and reports progress
 * through a SpeechRecognitionStatus state flow. start resets per-session state, writes timing and
 * prompt extras onto a shared recognition intent, and launches startListener on the main
 * dispatcher. startListener creates the recognizer lazily after permission and service checks,
 * then begins listening. The recognizer calls back into this same object: partial results become
 * Listening and are kept in latestPartialResult, and final results become Result. onError either
 * promotes the last partial result, retries once after 500 ms, or maps the code to an error; stop
 * hands off to dispose, which destroys the recognizer and emits Stopped.
 */
package valsalio.amooz.feature_shared.speechRecognition

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionError
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus
import valsalio.amooz.log.log as logManagerLog

/**
 * Acts as its own RecognitionListener, so every callback below writes into the same speechStatus
 * flow that start returns.
 */
class GoogleDirectSpeechRecognition(
    private val context: Context,
    private val utilProvider: UtilProvider
) : SpeechRecognition, RecognitionListener {
    /**
     * Single holder of session state; start resets it to Idle and each callback overwrites it, so
     * collectors only see the latest value.
     */
    private val speechStatus: MutableStateFlow<SpeechRecognitionStatus> =
        MutableStateFlow(SpeechRecognitionStatus.Idle)
    /**
     * Main-dispatcher scope used for starting, disposing and retrying, and for publishing callback
     * results.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Created on the first successful initialization and reused by later starts until dispose
     * destroys it and sets it back to null.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Built once and reused for every session; extras written by start stay on it, so a prompt
     * from an earlier start remains when a later call passes no prompt.
     */
    private val recognizerIntent: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
        putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        // Partial results feed onPartialResults and, through it, the latestPartialResult fallback
        // in onError.
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // The formatting extra is only added on Android 13 (API 33) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            putExtra(
                RecognizerIntent.EXTRA_ENABLE_FORMATTING,
                true
            )
        }
    }
    /**
     * Last partial bundle of the session; while it is non-null, any error is turned into a final
     * result built from it.
     */
    private var latestPartialResult: Bundle? = null
    /**
     * Set by the first error that reaches isWrongInitializeError and cleared by start and dispose,
     * so each session gets at most one retry.
     */
    private var wrongExceptionCaught = false
    /**
     * Pending delayed restart scheduled by onError; dispose cancels it.
     */
    private var retryJob: Job? = null

    /**
     * Text segments stored by cashSpeech; start replaces the list with an empty one.
     */
    private var speechCash: ArrayList<String> = arrayListOf()
    /**
     * Set to true by onBeginningOfSpeech and onEndOfSpeech, then cleared by cashSpeech; start does
     * not reset it.
     */
    private var isJustBegun: Boolean = true
    override fun start(
        extraPrompt: String?,
        minimumLength: Long,
        minimumCompleteSilenceLength: Long,
        trackTag: String
    ): StateFlow<SpeechRecognitionStatus> {
        // The reset happens before startListener launches, so a collector of the returned flow
        // first sees Idle, then Started or an Error.
        speechStatus.value = SpeechRecognitionStatus.Idle
        latestPartialResult = null
        wrongExceptionCaught = false
        speechCash = arrayListOf()
        // Both timing values are in milliseconds and overwrite the values left by the previous
        // start.
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS,
            minimumLength
        )
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS,
            minimumCompleteSilenceLength
        )
        if (extraPrompt != null) recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            "say: $extraPrompt"
        )
        // The launch is not awaited, so the flow is returned before the recognizer is created or
        // listening begins.
        startListener(getTrackTag(trackTag))
        return speechStatus.asStateFlow()
    }

    override fun stop(trackTag: String) {
        dispose(trackTag)
    }

    private fun haveSpeechPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Calls onSuccess only when a recognizer already exists or was just created. On missing
     * permission, an absent service or a thrown exception, it leaves speechRecognizer null and
     * publishes an Error instead.
     */
    private suspend fun initializeSpeechRecognizer(trackTag: String, onSuccess: () -> Unit) {
        // A recognizer kept from an earlier start is reused without repeating the permission and
        // service checks.
        if (speechRecognizer != null) {
            onSuccess()
            return
        }
        log("init")
        if (!haveSpeechPermission()) {
            log(
                "speech permission not granted but somehow passed through question permission checker",
                true
            )
            speechStatus.value =
                SpeechRecognitionStatus.Error(SpeechRecognitionError.AudioOrMic)
            return
        }
        try {
            if (utilProvider.haveSpeechService(trackTag = getTrackTag(trackTag))) {
                log("google direct speech service available; creating SpeechRecognizer instance")
                // The listener is attached at creation, so callbacks reach this object as soon as
                // startListening runs.
                speechRecognizer =
                    SpeechRecognizer.createSpeechRecognizer(context).apply {
                        setRecognitionListener(this@GoogleDirectSpeechRecognition)
                    }
                onSuccess()
            } else {
                log(
                    "google direct speech service is not available on the device",
                    true
                )
                speechStatus.value =
                    SpeechRecognitionStatus.Error(SpeechRecognitionError.ServiceUnavailable)
            }
        } catch (e: Exception) {
            log("init exception: $e", true)
            e.printStackTrace()
            speechStatus.value = SpeechRecognitionStatus.Error(SpeechRecognitionError.Initialize)
        }
    }

    /**
     * Has its own try, so an exception thrown by startListening inside onSuccess is also reported
     * as an Initialize error.
     */
    private fun startListener(trackTag: String) =
        coroutineScope.launch {
            try {
                initializeSpeechRecognizer(trackTag) {
                    log("start listener")
                    speechRecognizer?.startListening(recognizerIntent)
                    speechStatus.value = SpeechRecognitionStatus.Started
                }
            } catch (e: Exception) {
                log("start listener exception: $e", true)
                e.printStackTrace()
                speechStatus.value = SpeechRecognitionStatus.Error(SpeechRecognitionError.Initialize)
            }
        }

    /**
     * Publishes through the main scope, so the status update runs there even when onError calls
     * this directly.
     */
    override fun onResults(bundle: Bundle?) {
        coroutineScope.launch {
            val result = getResultFromBundle(bundle)
            log("on result: $result")
            speechStatus.value = SpeechRecognitionStatus.Result(result)
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {
        isJustBegun = true
        log("on beginning speech")
        // SpeechRecognizer detected user has started speaking
    }


    /**
     * The bundle is stored synchronously, before the launch, so an onError that arrives right
     * after already sees it.
     */
    override fun onPartialResults(bundle: Bundle?) {
        latestPartialResult = bundle
        coroutineScope.launch {
            val result = getResultFromBundle(bundle)
            log("on partial result: $result")
            speechStatus.value = SpeechRecognitionStatus.Listening(result)
        }
    }

    /**
     * Keeps one entry per speech segment: a non-blank update replaces the last entry, and a blank
     * update opens a new entry only right after speech began or ended. Example: with ["hello"] and
     * isJustBegun true, "" gives ["hello", ""], then "world" gives ["hello", "world"].
     */
    fun cashSpeech(speech: String?) {
        if (speech == null) return
        if (speechCash.isEmpty()) {
            speechCash.add(speech)
            return
        }

        if (speech.isBlank() && speechCash.last().isNotBlank() && isJustBegun) {
            speechCash.add(speech)
            isJustBegun = false
            return
        } else if (speechCash.last().isNotBlank() && speech.isBlank()) {
            log("we may miss something here")
            return
        }
        // Reached when the new text is non-blank or the last entry is blank; either way the last
        // entry is replaced.
        isJustBegun = false
        speechCash[speechCash.lastIndex] = speech

    }

    /**
     * Joins segments with no separator, so ["hello", "world"] becomes "helloworld".
     */
    fun speechStr() = speechCash.joinToString("") { it }

    /**
     * Returns the first recognition candidate, or null when the bundle, its list or the list's
     * first item is missing.
     */
    private fun getResultFromBundle(bundle: Bundle?): String? {
        val result = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val confidenceLevels = bundle?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
        return result?.getOrNull(0)
    }

    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
    /**
     * Branches are checked in order, and a stored partial result wins, so the one-retry flag is
     * only consumed when no partial result exists yet. Example: a first error with no partial
     * result retries after 500 ms; a second error in the same session becomes an Error status.
     */
    override fun onError(errorCode: Int) {
        if (isWrongPartialError(errorCode)) {
            log("on error: ${parseErrorCode(errorCode)} ignored; returning latest result")
            // Delivered as a normal Result, so callers cannot tell that it came from a partial
            // result.
            onResults(latestPartialResult)
        } else if (isWrongInitializeError(errorCode)) {
            log("on error: ${parseErrorCode(errorCode)} ignored; retrying initialization")
            // The retry goes through startListener with the existing recognizer and intent, and it
            // does not reset session state.
            retryJob = coroutineScope.launch {
                delay(500)
                startListener(getTrackTag())
            }
        } else {
            log(
                "on error: ${parseErrorCode(errorCode)} with result: ${
                    getResultFromBundle(
                        latestPartialResult
                    )
                }",
                true
            )

            // Reached only when no partial result is held and the retry has already been spent.
            speechStatus.value =
                SpeechRecognitionStatus.Error(convertToSpeechRecognitionError(errorCode))
        }
    }

    override fun onEndOfSpeech() {
        isJustBegun = true
        log("on end speech")
    }


    /**
     * Runs on the main scope. Clearing latestPartialResult and wrongExceptionCaught makes the next
     * start behave as a fresh session.
     */
    private fun dispose(trackTag: String) =
        coroutineScope.launch {
            try {
                log("dispose")
                retryJob?.cancel()
                retryJob = null
                latestPartialResult = null
                wrongExceptionCaught = false
                // Destroyed and set to null, so the next initializeSpeechRecognizer creates a new
                // instance and repeats the checks.
                speechRecognizer?.destroy()
                speechRecognizer = null
                speechStatus.value = SpeechRecognitionStatus.Stopped
                cancel()
            } catch (e: Exception) {
                log("dispose exception: $e")
                e.printStackTrace()
                speechStatus.value = SpeechRecognitionStatus.Error(SpeechRecognitionError.Dispose)
            }

        }

    /**
     * The code is not examined: any error counts as spurious while a partial result is held.
     */
    private fun isWrongPartialError(errorCode: Int): Boolean =
        latestPartialResult != null

    // Only the first error after start is treated as a spurious initialization error
    private fun isWrongInitializeError(errorCode: Int) =
        (!wrongExceptionCaught).also {
            // The old value is read before the flag is written, so the caller receives the state
            // from before this call.
            wrongExceptionCaught = true
        }


    /**
     * Several codes share a category: ERROR_NO_MATCH and ERROR_SPEECH_TIMEOUT both become
     * ServiceTimeOut, and ERROR_SERVER and ERROR_TOO_MANY_REQUESTS both become Network. Unlisted
     * codes fall back to UnKnown.
     */
    private fun convertToSpeechRecognitionError(code: Int): SpeechRecognitionError {
        return when (code) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> SpeechRecognitionError.ServiceTimeOut
            SpeechRecognizer.ERROR_NETWORK -> SpeechRecognitionError.Network
            SpeechRecognizer.ERROR_AUDIO -> SpeechRecognitionError.AudioOrMic
            SpeechRecognizer.ERROR_SERVER -> SpeechRecognitionError.Network
            SpeechRecognizer.ERROR_CLIENT -> SpeechRecognitionError.UnKnown
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> SpeechRecognitionError.ServiceTimeOut
            SpeechRecognizer.ERROR_NO_MATCH -> SpeechRecognitionError.ServiceTimeOut
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> SpeechRecognitionError.AudioOrMic
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> SpeechRecognitionError.AudioOrMic
            SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> SpeechRecognitionError.Network
            SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> SpeechRecognitionError.Network
            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> SpeechRecognitionError.ServiceUnavailable
            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> SpeechRecognitionError.ServiceUnavailable
            SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT -> SpeechRecognitionError.ServiceUnavailable
            else -> SpeechRecognitionError.UnKnown
        }
    }

    /**
     * Used only for log text: the numeric code followed by the constant's name, or "Unknown error"
     * for unlisted codes.
     */
    private fun parseErrorCode(code: Int): String {
        return when (code) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                "$code ERROR_NETWORK_TIMEOUT"
            }

            SpeechRecognizer.ERROR_NETWORK -> {
                "$code ERROR_NETWORK"
            }

            SpeechRecognizer.ERROR_AUDIO -> {
                "$code ERROR_AUDIO"
            }

            SpeechRecognizer.ERROR_SERVER -> {
                "$code ERROR_SERVER"
            }

            SpeechRecognizer.ERROR_CLIENT -> {
                "$code ERROR_CLIENT"
            }

            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                "$code ERROR_SPEECH_TIMEOUT"
            }

            SpeechRecognizer.ERROR_NO_MATCH -> {
                "$code ERROR_NO_MATCH"
            }

            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                "$code ERROR_RECOGNIZER_BUSY"
            }

            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                "$code ERROR_INSUFFICIENT_PERMISSIONS"
            }

            SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> {
                "$code ERROR_TOO_MANY_REQUESTS"
            }

            SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> {
                "$code ERROR_SERVER_DISCONNECTED"
            }

            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> {
                "$code ERROR_LANGUAGE_NOT_SUPPORTED"
            }

            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> {
                "$code ERROR_LANGUAGE_UNAVAILABLE"
            }

            SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT -> {
                "$code ERROR_CANNOT_CHECK_SUPPORT"
            }

            else -> {
                "$code Unknown error"
            }
        }
    }

    /**
     * debugOnly is always the inverse of sendReport, so each message is either sent as a report or
     * marked debug-only.
     */
    private fun log(message: String, sendReport: Boolean = false) =
        logManagerLog(
            logData = "SpeechRecognition -> $message",
            sendReport = sendReport,
            tag = "SpeechRecognition",
            debugOnly = !sendReport
        )
}
