/*
 * Holds text content with its hint and styling lists and an optional type.
 */
package valsalio.amooz.feature_tips_domain.model

data class TranscriptEntity(
    val content: String,
    val hints: List<HintEntity>,
    val styling: List<StylingEntity>,
    val type: String?
)
