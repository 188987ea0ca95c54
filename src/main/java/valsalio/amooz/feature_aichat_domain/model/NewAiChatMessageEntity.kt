/*
 * A plain class, not a data class, so instances compare by identity; both fields are required.
 */
package valsalio.amooz.feature_aichat_domain.model

class NewAiChatMessageEntity(
    val thread_id: Int,
    val content: String
)
