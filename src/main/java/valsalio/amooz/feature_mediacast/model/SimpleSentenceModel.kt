/*
 * Holds a sentence with its translation; only id, text and translate lack defaults.
 */
package valsalio.amooz.feature_mediacast.model

data class SimpleSentenceModel(
    val id: Int,
    val text: String,
    val translate: String,
    val image: String? = null,
    val selected: Boolean = false,
    val isEnglishText: Boolean = true,
    val isEnglishTranslate: Boolean = false,
)
