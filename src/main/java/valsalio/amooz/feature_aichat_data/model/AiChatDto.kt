/*
 * Groups a chat's characters, incoming and last messages, metadata, status, reason, score and
 * gained_xp; only id cannot be null.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiChatDto(
    val id: Int,
    val characters: List<AiCharacterDto>?,
    val incoming_message: List<AiIncomingMessageDto>?,
    val last_messages: List<AiLastMessagesDto>?,
    val metadata: AiMetadataDto?,
    val status: String?,
    val reason: String?,
    val score: Int?,
    val gained_xp: Int?,
)
