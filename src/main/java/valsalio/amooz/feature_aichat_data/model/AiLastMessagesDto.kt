/*
 * Holds a past message's id, content, role and score, each of which may be null.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiLastMessagesDto(
    val id: Int?,
    val content: String?,
    val role: String?,
    val score: Int?
)
