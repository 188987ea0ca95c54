package valsalio.amooz.feature_shared_domain

/**
 * Sealed, so a when over these states is exhaustive without an else branch. Listening and Result
 * text may be null.
 */
sealed class SpeechRecognitionStatus{
    data object Idle : SpeechRecognitionStatus()

    /**
     * Marks successful call to start recognition
     * */
    data object Started : SpeechRecognitionStatus()
    /**
     * Marks successful call to stop recognition
     * */
    data object Stopped : SpeechRecognitionStatus()

    /**
     * marks a partial result when sentence was not finished
     */
    data class Listening(val partialResult: String?): SpeechRecognitionStatus()

    /**
     * marks a final result when sentence was finished
     */
    data class Result(val result: String?): SpeechRecognitionStatus()

    /**
     * marks a Error happened
     */
    data class Error(val error: SpeechRecognitionError): SpeechRecognitionStatus()
}
