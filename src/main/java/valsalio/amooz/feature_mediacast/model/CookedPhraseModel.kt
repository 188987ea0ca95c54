/*
 * Phrase with a numeric wid, its content pieces and optional in-context translations.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedPhraseModel(
    val wid: Long,
    val content: List<CookedPhraseContentModel>,
    val translation_in_context: List<CookedTranslationModel>?
)
