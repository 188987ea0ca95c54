/*
 * One transcript piece carrying an optional phrase, text or word; all three are nullable.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedTranscriptModel(
    val phrase: CookedPhraseModel?,
    val text: String?,
    val word: CookedWordModel?
)
