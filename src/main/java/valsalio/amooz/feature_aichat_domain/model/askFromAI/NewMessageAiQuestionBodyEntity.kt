/*
 * Carries a question id, student text and an audio-output flag, all nullable.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

data class NewMessageAiQuestionBodyEntity(
    val aiQuestionId: Int?,
    val studentQuestion: String?,
    val audioOutput: Boolean?
)
