/*
 * One incoming chat message: its content parts, optional suggested answers and sender type; id is
 * typed Any.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiIncomingMessageEntity(
    val id: Any,
    val character_id: Int?,
    val content: List<AiChatMessageContentEntity>,
    val suggested_answers: List<String>?,
    val type: AiIncomingMessageType,
)
