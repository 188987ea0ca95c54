/*
 * A language string paired with translated text; equality compares both.
 */
package valsalio.amooz.feature_shared.component.sentence.model

data class CookedTranslation(
    val language: String,
    val text: String,
)
