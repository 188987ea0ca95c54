/*
 * Wraps a single non-null chat_id; being a data class, instances compare by value.
 */
package valsalio.amooz.feature_aichat_domain.model

data class CreateAiChatSessionRequest(
    val chat_id: Int
)
