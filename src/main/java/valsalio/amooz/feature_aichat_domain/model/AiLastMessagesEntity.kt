/*
 * One recent chat message with its role and score; every field is nullable.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiLastMessagesEntity(
    val id: Int?,
    val content: String?,
    val role: String?,
    val score: Int?,
)
