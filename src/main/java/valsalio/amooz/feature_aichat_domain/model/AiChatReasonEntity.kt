/*
 * Finish reason of an AI chat, parsed from a string.
 */
package valsalio.amooz.feature_aichat_domain.model

enum class AiChatReasonEntity {
    finished,
    none;
    companion object {
        fun from(value: String?): AiChatReasonEntity {
            // Only an exact "finished" matches; null or any other string, such as "Finished",
            // gives none.
            return if (value == "finished") finished else none
        }
    }
}
