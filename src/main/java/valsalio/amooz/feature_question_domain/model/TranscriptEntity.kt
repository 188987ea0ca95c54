/*
 * Pairs content text with its hints, styling entries and a type string; no field is nullable.
 */
package valsalio.amooz.feature_question_domain.model

data class TranscriptEntity(
    val content: String,
    val hints: List<HintEntity>,
    val styling: List<StylingEntity>,
    val type: String
)
