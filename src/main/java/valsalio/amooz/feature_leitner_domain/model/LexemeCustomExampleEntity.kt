/*
 * Ties a lexeme to a sentence in a mediacast, bounded by start and end times in milliseconds.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeCustomExampleEntity(
    val lexemeId: Int,
    val mediacastId: Int,
    val start_time_millis: Long,
    val end_time_millis: Long,
    val sentenceText: String
)
