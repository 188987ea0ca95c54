/*
 * Holds one piece of message text with its language; audio is the only field that may be null.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiChatMessageContentDto(
    val text: String,
    val language: String,
    val audio: String?
)
