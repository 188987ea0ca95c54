/*
 * Holds one pair of phrases with their audio; every field may be null.
 */
package valsalio.amooz.feature_question.model

data class QuestionPairModel(
    val mainPhrase: String?,
    val matchPhrase: String?,
    val mainAudio: String?,
    val matchAudio: String?
)
