/*
 * Transcript content with its display, hint and styling lists, all non-nullable.
 */
package valsalio.amooz.feature_question_data.model

data class TranscriptDto(
    val content: String,
    val display: List<DisplayDto>,
    val hints: List<HintDto>,
    val styling: List<StylingDto>,
    val type: String,
)
