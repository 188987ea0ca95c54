/*
 * Describes one matching pair of phrases with optional audio; every field is nullable.
 */
package valsalio.amooz.feature_question_data.model

data class QuestionPairDto(
    val main_phrase: String?,
    val match_phrase: String?,
    val main_audio: String?,
    val match_audio: String?
)
