/*
 * Holds one recent message's id, content, role and score, all nullable.
 */
package valsalio.amooz.feature_aichat.model

data class AiLastMessagesModel(
    val id: Int?,
    val content: String?,
    val role: String?,
    val score: Int?,
)
