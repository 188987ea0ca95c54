/*
 * Pairs a word's text and wid with optional translation_in_context entries.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedWordModel(
    val text: String,
    val wid: Long,
    val translation_in_context: List<CookedTranslationModel>?,
)
