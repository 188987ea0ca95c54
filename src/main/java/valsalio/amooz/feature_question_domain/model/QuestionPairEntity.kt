/*
 * Holds one pair of phrases, each with an optional audio string, and every field may be null.
 */
package valsalio.amooz.feature_question_domain.model

data class QuestionPairEntity(
    val mainPhrase:String?,
    val matchPhrase: String?,
    val mainAudio:String?,
    val matchAudio: String?,
)
