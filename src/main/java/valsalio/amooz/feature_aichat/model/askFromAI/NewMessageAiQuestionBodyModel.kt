/*
 * Request body for a student's question; only studentQuestion must be passed, and audioOutput
 * defaults to false.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

data class NewMessageAiQuestionBodyModel(
    val aiQuestionId: Int? = null,
    val studentQuestion: String?,
    val audioOutput: Boolean? = false,
)
