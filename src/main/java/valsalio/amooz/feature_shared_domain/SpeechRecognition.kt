/*
 * Starts and stops speech recognition under a caller-supplied trackTag; start returns a StateFlow
 * of SpeechRecognitionStatus that the caller observes for progress, results and errors.
 */
package valsalio.amooz.feature_shared_domain

import kotlinx.coroutines.flow.StateFlow

interface SpeechRecognition {
    fun start(
        extraPrompt: String? = null,
        minimumLength: Long = 2000,
        minimumCompleteSilenceLength: Long = 2000,
        trackTag : String
    ): StateFlow<SpeechRecognitionStatus>
    fun stop(trackTag : String)
    companion object{
        const val TAG = "SpeechRecognition"
        // String keys naming the Google dialog, Google direct and Vosk recognizers.
        const val NAMED_RECOGNITION_GOOGLE_DIALOG = "recognition_google_dialog"
        const val NAMED_RECOGNITION_GOOGLE_DIRECT = "recognition_google_direct"
        const val NAMED_RECOGNITION_VOSK = "recognition_vosk"
    }

}
