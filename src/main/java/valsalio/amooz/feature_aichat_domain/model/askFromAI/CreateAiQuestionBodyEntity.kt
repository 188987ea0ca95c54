/*
 * sessionId and context default to null, while studentQuestion, type and audioOutput have no
 * defaults and must be passed.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

data class CreateAiQuestionBodyEntity(
    val sessionId: Int?=null,
    val context: List<CreateAiQuestionContextBodyEntity>?=null,
    val studentQuestion : String?,
    val type : String?,
    val audioOutput : Boolean?,
)
