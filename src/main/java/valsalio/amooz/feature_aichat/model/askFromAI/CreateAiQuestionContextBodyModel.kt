/*
 * Holds two nullable strings, en and fa, for one context entry.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

data class CreateAiQuestionContextBodyModel(
    val en: String?,
    val fa: String?,
)
