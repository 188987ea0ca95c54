/*
 * Holds an integer id with a word and audio, either possibly null.
 */
package valsalio.amooz.feature_question_domain.model

data class PronunciationEntity(
    val id: Int,
    val word: String?,
    val audio: String?,
)
