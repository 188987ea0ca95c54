/*
 * A highlightable span with from, to and len offsets, a nullable translation list and a
 * HighlightableType.
 */
package valsalio.amooz.feature_shared.component.sentence.model

data class HighlightableText(
    val id:Int,
    val from: Int,
    val to: Int,
    val len: Int,
    val translation_in_context: List<CookedTranslation>?,
    val isPhrase:Boolean,
    val type:HighlightableType,
)
