/*
 * Holds one chat session: its characters, metadata, last messages, status, reason, score and
 * gained XP, with every field nullable.
 */
package valsalio.amooz.feature_aichat.model

data class AiChatModel(
    val id: Int?,
    val characters: List<AiCharacterModel>?,
    val metadata: AiMetadataModel?,
    val last_messages: List<AiLastMessagesModel>?,
    val status: AiChatStatusModel?,
    val reason: AiChatReasonModel?,
    val score: Int?,
    val gained_xp: Int?,
)
