/*
 * A title plus an optional type that defaults to null when omitted.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

data class AiQuestionMetadataEntity(
    val title: String?,
    val type: String?=null,
)
