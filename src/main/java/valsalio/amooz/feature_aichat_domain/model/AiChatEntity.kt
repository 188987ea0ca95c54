/*
 * Domain model of one AI chat session, with its characters, incoming and last messages, metadata,
 * status, finish reason, score and gained XP, all nullable.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiChatEntity(
    val id: Int?,
    val characters: List<AiCharacterEntity>?,
    val incoming_message: List<AiIncomingMessageEntity>?,
    val last_messages: List<AiLastMessagesEntity>?,
    val metadata: AiMetadataEntity?,
    val status: AiChatStatusEntity?,
    val reason: AiChatReasonEntity?,
    val score: Int?,
    val gained_xp: Int?,
)
