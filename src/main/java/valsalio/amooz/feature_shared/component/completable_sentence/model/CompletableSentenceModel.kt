/*
 * Models sentence pieces as two subclasses that differ only by type, each carrying text and a
 * clickable flag.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

/**
 * Sealed, so a when over pieces needs just MainText and SelectableText branches.
 */
sealed class CompletableSentenceModel(
    val text: String,
    val isClickable: Boolean = false
) {
    class MainText(text: String, isClickable: Boolean = false): CompletableSentenceModel(text, isClickable)
    class SelectableText(text: String, isClickable: Boolean = false): CompletableSentenceModel(text, isClickable)
}
