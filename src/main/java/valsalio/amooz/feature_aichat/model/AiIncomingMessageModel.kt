/*
 * Holds one incoming chat message with its content pieces, optional suggested answers and a
 * required message type.
 */
package valsalio.amooz.feature_aichat.model

data class AiIncomingMessageModel(
    val id: Any,
    val character_id: Int?,
    val content: List<AiChatMessageContentModel>,
    val suggested_answers: List<String>?,
    val type: AiIncomingMessageTypeModel,
)
