/*
 * Sentence spanning start to end milliseconds, with its transcript pieces and translations.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedSentenceModel(
    val end_time_millis: Double,
    val start_time_millis: Double,
    val transcript: List<CookedTranscriptModel>,
    val translation: List<CookedTranslationModel>
)
