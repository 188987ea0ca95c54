/*
 * One piece of a phrase, with optional plain text and an optional word.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedPhraseContentModel(
    val text: String?,
    val word: CookedWordModel?
)
