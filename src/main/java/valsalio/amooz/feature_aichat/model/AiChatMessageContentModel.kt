/*
 * Holds one piece of message text with its language and an optional audio string.
 */
package valsalio.amooz.feature_aichat.model

data class AiChatMessageContentModel(
    val text: String,
    val language: String,
    val audio: String?
)
