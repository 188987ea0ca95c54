/*
 * Implements SpeechRecognition by opening the system speech-recognition dialog
 * (ACTION_RECOGNIZE_SPEECH) through an activity result launcher, and reports progress through one
 * shared status flow. The launcher is registered once, in init, against the activity from
 * activityProvider. Its callback turns the returned text list into a Result or an Error. start
 * resets the flow, sets or clears the prompt, launches the dialog and returns a read-only view of
 * that same flow. stop only marks the flow Stopped.
 */
package valsalio.amooz.feature_shared.speechRecognition

import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.ActivityProvider
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.registerActivityResultLauncher
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionError
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus
import valsalio.amooz.log.log as logManagerLog

class GoogleDialogSpeechRecognition(context: Application, activityProvider: ActivityProvider) :
    SpeechRecognition {

    /**
     * The single status flow written by the launcher callback, start, startListener and dispose;
     * each start returns a view of this same flow, so earlier collectors also see later sessions'
     * states.
     */
    private val speechStatus: MutableStateFlow<SpeechRecognitionStatus> =
        MutableStateFlow(SpeechRecognitionStatus.Idle)

    /**
     * Built once and reused by every start; only EXTRA_PROMPT changes between calls, and the
     * language stays en-US.
     */
    private val recognizerIntent: Intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                "en-US",
            )
            putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                context.packageName,
            )
        }

    /**
     * Stays null when no activity was available at construction or registration threw;
     * startListener then reports an Initialize error.
     */
    private var speechLauncher: ActivityResultLauncher<Intent>? = null

    init {
        try {
            log("register launcher")
            speechLauncher = activityProvider.activity()?.getActivity()?.registerActivityResultLauncher(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    // Uses the first entry of the returned list as the recognized text; if the
                    // data or the list is absent, result is null and Result(null) is emitted.
                    val result: String? = activityResult.data
                        ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        ?.run { get(0) }
                    log("on result: $result")
                    speechStatus.update { SpeechRecognitionStatus.Result(result) }

                } else {
                    // Any code other than RESULT_OK, such as a cancelled dialog, is reported as a
                    // Dispose error rather than an empty result.
                    speechStatus.update { SpeechRecognitionStatus.Error(SpeechRecognitionError.Dispose) }
                }
            }
        } catch (e: Exception) {
            log("register launcher exception: $e")
            e.printStackTrace()
            // The launcher stays null here, so every later start also ends in an Initialize error.
            speechStatus.update { SpeechRecognitionStatus.Error(SpeechRecognitionError.Initialize) }
        }
    }

    override fun start(
        extraPrompt: String?,
        minimumLength: Long,
        minimumCompleteSilenceLength: Long,
        trackTag: String
    ): StateFlow<SpeechRecognitionStatus> {
        // Resetting to Idle first stops a previous Result or Error from looking like this call's
        // outcome to new collectors.
        speechStatus.update { SpeechRecognitionStatus.Idle }
        // Clearing the old prompt first matters: start("apple") followed by start(null) would
        // otherwise still show "say: apple".
        recognizerIntent.removeExtra(RecognizerIntent.EXTRA_PROMPT)
        extraPrompt?.run {
            recognizerIntent.putExtra(
                RecognizerIntent.EXTRA_PROMPT, "say: $extraPrompt"
            )
        }
        startListener()
        return speechStatus.asStateFlow()
    }

    override fun stop(trackTag: String) {
        // The dialog is not closed here; only the status becomes Stopped.
        dispose()
    }

    private fun startListener() {
        try {
            log("start listener")
            if (speechLauncher == null) {
                log("speechLauncher is null")
                speechStatus.update { SpeechRecognitionStatus.Error(SpeechRecognitionError.Initialize) }
                return
            }
            speechLauncher?.launch(recognizerIntent)
            // Started is set as soon as launch returns, before any result; the callback overwrites
            // it later.
            speechStatus.update { SpeechRecognitionStatus.Started }
        } catch (e: Exception) {
            log("start listener exception: $e", true)
            e.printStackTrace()
            speechStatus.update { SpeechRecognitionStatus.Error(SpeechRecognitionError.Initialize) }
        }
    }

    private fun dispose() {
        try {
            log("dispose")
            speechStatus.update { SpeechRecognitionStatus.Stopped }
        } catch (e: Exception) {
            log("dispose exception: $e")
            e.printStackTrace()
            speechStatus.update { SpeechRecognitionStatus.Error(SpeechRecognitionError.Dispose) }
        }
    }

    private fun log(text: String, sendAllLogs: Boolean = false) {
        // debugOnly is the inverse of sendAllLogs, so only calls that pass true, such as the
        // launch exception log, are sent without the debug-only flag.
        this.logManagerLog(
            "SpeechRecognition -> $text",
            sendAllLogs,
            "SpeechRecognition",
            debugOnly = !sendAllLogs
        )
    }
}
