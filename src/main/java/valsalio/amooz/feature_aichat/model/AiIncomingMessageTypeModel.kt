/*
 * Names the kinds of incoming message and turns a raw type string into one of them.
 */
package valsalio.amooz.feature_aichat.model

enum class AiIncomingMessageTypeModel {
    narrator, character, system, user, context, loading, error;
    companion object {
        /**
         * Matching is exact and case-sensitive, so any string not listed, such as "Error" or
         * "loading", reaches the else branch and becomes loading.
         */
        fun from(type: String): AiIncomingMessageTypeModel = when (type) {
            "error" -> error
            "context" -> context
            "character" -> character
            "system" -> system
            "narrator" -> narrator
            "user" -> user
            else -> loading
        }
    }
}
