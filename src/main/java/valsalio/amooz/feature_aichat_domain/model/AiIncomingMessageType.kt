/*
 * Kind of sender behind an incoming chat message, parsed from its type string.
 */
package valsalio.amooz.feature_aichat_domain.model

enum class AiIncomingMessageType {
    narrator, character, system, user, context;

    companion object {
        fun from(type: String): AiIncomingMessageType {
            // Matching is exact and case-sensitive, and any unknown string, such as "Narrator" or
            // "bot", falls back to character instead of failing.
            return when (type) {
                "system" -> system
                "user" -> user
                "context" -> context
                "character" -> character
                "narrator" -> narrator
                else -> character
            }
        }
    }
}
