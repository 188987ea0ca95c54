/*
 * One translation, pairing its text with a language string.
 */
package valsalio.amooz.feature_mediacast.model

data class CookedTranslationModel(
    val language: String,
    val text: String
)
