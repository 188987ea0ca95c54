/*
 * Status of an AI chat, parsed from its raw string.
 */
package valsalio.amooz.feature_aichat_domain.model

enum class AiChatStatusEntity {
    created,
    finished,
    none;

    companion object {
        fun from(value: String?): AiChatStatusEntity {
            // Matching is exact and case-sensitive, so null or "Created" falls through to none.
            return if (value == "created") created
            else if (value == "finished") finished
            else none
        }
    }
}
