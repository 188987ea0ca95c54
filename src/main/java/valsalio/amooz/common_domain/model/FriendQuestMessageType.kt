/*
 * Friend-quest message kinds, each tied to a string key that from() maps back to its singleton.
 */
package valsalio.amooz.common_domain.model

sealed class FriendQuestMessageType(val name: String) {
    object Welcome : FriendQuestMessageType("welcome")
    object Nudge : FriendQuestMessageType("nudge")
    object Celebrate : FriendQuestMessageType("celebrate")

    companion object {
        /**
         * The comparison is case-insensitive, so "NUDGE" yields Nudge. A null or unrecognised
         * input gives null.
         */
        fun from(name: String?): FriendQuestMessageType? {
            return when (name?.lowercase()) {
                Welcome.name.lowercase() -> Welcome
                Nudge.name.lowercase() -> Nudge
                Celebrate.name.lowercase() -> Celebrate
                else -> null
            }
        }
    }
}
