/*
 * Holds one incoming message's content pieces, optional suggested answers and type; id is typed
 * Any, so any kind of value fits.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiIncomingMessageDto(
    val id: Any,
    val character_id: Int?,
    val content: List<AiChatMessageContentDto>,
    val suggested_answers: List<String>?,
    val type: String
)
