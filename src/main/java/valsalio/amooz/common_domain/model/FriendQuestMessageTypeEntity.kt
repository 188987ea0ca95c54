/*
 * Kinds of friend quest message, parsed from a string regardless of case.
 */
package valsalio.amooz.common_domain.model

enum class FriendQuestMessageTypeEntity {
    NONE, WELCOME, NUDGE, CELEBRATE;

    companion object {
        /**
         * Null or unknown names yield NONE; "nudge" and "NUDGE" both give NUDGE.
         */
        fun from(name: String?): FriendQuestMessageTypeEntity {
            return when (name?.lowercase()) {
                WELCOME.name.lowercase() -> WELCOME
                NUDGE.name.lowercase() -> NUDGE
                CELEBRATE.name.lowercase() -> CELEBRATE
                else -> NONE
            }
        }
    }
}
