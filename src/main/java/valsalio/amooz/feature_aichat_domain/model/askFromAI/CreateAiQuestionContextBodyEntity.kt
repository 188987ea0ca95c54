/*
 * One context entry holding nullable en and fa strings.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

data class CreateAiQuestionContextBodyEntity(
    val en : String?,
    val fa : String?,
)
