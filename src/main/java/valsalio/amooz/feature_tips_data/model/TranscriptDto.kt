/*
 * Styled text used for table cells and paragraph text; its JSON keys match the property names.
 */
package valsalio.amooz.feature_tips_data.model

data class TranscriptDto(
    val content: String,
    val display: List<DisplayDto>,
    val hints: List<HintDto>,
    val styling: List<StylingDto>,
    val type: String,
)
