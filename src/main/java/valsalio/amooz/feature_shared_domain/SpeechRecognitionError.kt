/*
 * Failure kinds reported through SpeechRecognitionStatus.Error during recognition.
 */
package valsalio.amooz.feature_shared_domain

enum class SpeechRecognitionError {
    UnKnown,
    Initialize,
    ServiceUnavailable,
    ServiceTimeOut,
    AudioOrMic,
    Network,
    Dispose,
}
