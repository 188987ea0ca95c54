package valsalio.amooz.feature_aichat_domain.model.askFromAI

/**
 * The text recognised from an uploaded recording.
 */
data class SpeechTextEntity(
    val text: String
)
