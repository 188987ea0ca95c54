/*
 * One content part of a chat message: required text and language, optional audio.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiChatMessageContentEntity(
    val text: String,
    val language: String,
    val audio: String?,
)
