/*
 * Holds one chat line with its sender id, text and translation, none of them nullable.
 */
package valsalio.amooz.feature_aichat.model

/**
 * This is a plain class, not a data class, so two items compare equal only when they are the same
 * instance.
 */
class AiChatItem(
    val senderId: Int,
    val text: String,
    val translation: String,
)
