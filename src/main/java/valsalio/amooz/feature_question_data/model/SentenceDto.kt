/*
 * Wraps one nullable TranscriptDto under the field name text.
 */
package valsalio.amooz.feature_question_data.model

data class SentenceDto(
    val text: TranscriptDto?,
)
