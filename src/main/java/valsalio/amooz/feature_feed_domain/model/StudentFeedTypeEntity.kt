/*
 * Lists the kinds of student feed item and turns a raw type string into one of them.
 */
package valsalio.amooz.feature_feed_domain.model

enum class StudentFeedTypeEntity {
    INBOX,
    ARTICLE,
    CONGRATULATION,
    FOLLOW,
    FRIEND_QUEST_MESSAGE,
    GIFT,
    CHAT;

    companion object {
        /**
         * Both sides are lowercased, so "Gift" and "GIFT" both give GIFT; a null or unknown name
         * gives null instead of throwing as valueOf would.
         */
        fun from(name: String?): StudentFeedTypeEntity? = when (name?.lowercase()) {
            INBOX.name.lowercase() -> INBOX
            ARTICLE.name.lowercase() -> ARTICLE
            CONGRATULATION.name.lowercase() -> CONGRATULATION
            FRIEND_QUEST_MESSAGE.name.lowercase() -> FRIEND_QUEST_MESSAGE
            FOLLOW.name.lowercase() -> FOLLOW
            GIFT.name.lowercase() -> GIFT
            CHAT.name.lowercase() -> CHAT
            else -> null
        }
    }
}
