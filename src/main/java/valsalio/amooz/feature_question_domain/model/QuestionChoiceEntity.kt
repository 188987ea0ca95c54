/*
 * One answer choice with optional audio, image and text, plus a correctness flag.
 */
package valsalio.amooz.feature_question_domain.model

data class QuestionChoiceEntity(
    val audio: String?,
    val image: String?,
    val text: String?,
    val isCorrectChoice: Boolean,
)
