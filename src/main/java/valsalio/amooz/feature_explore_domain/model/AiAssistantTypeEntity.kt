/*
 * Maps a possibly null name onto one assistant kind, falling back to NONE when nothing matches.
 */
package valsalio.amooz.feature_explore_domain.model

enum class AiAssistantTypeEntity {
    HOW_CAN_I_SAY,
    CHAT_WITH_AI,
    HELP_WITH_ESSAY,
    ASK_ABOUT_GRAMMER,
    TALK_WITH_AI,
    GENERAL_QUESTION,
    ASK_ABOUT_MEDIACAST,
    NONE;

    companion object {
        fun from(name: String?): AiAssistantTypeEntity {
            // Matching ignores case, so "Chat_With_AI" and "chat_with_ai" both give CHAT_WITH_AI;
            // null yields NONE.
            return when (name?.lowercase()) {
                // Each constant needs its own branch here, or its name maps to NONE.
                HOW_CAN_I_SAY.name.lowercase() -> HOW_CAN_I_SAY
                CHAT_WITH_AI.name.lowercase() -> CHAT_WITH_AI
                HELP_WITH_ESSAY.name.lowercase() -> HELP_WITH_ESSAY
                ASK_ABOUT_GRAMMER.name.lowercase() -> ASK_ABOUT_GRAMMER
                TALK_WITH_AI.name.lowercase() -> TALK_WITH_AI
                GENERAL_QUESTION.name.lowercase() -> GENERAL_QUESTION
                ASK_ABOUT_MEDIACAST.name.lowercase() -> ASK_ABOUT_MEDIACAST
                else -> NONE
            }
        }
    }
}
