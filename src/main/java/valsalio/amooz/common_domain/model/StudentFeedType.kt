/*
 * Defines a closed set of student feed kinds, each tagged with a lowercase string key, and maps
 * such a key back to its object case-insensitively.
 */
package valsalio.amooz.common_domain.model

sealed class StudentFeedType(val name: String) {
    object Inbox : StudentFeedType("inbox")
    object Article : StudentFeedType("article")
    object Congratulation : StudentFeedType("congratulation")
    object FriendQuestMessage : StudentFeedType("friend_quest_message")
    object Follow : StudentFeedType("follow")
    object Gift : StudentFeedType("gift")

    companion object {
        fun from(name: String?): StudentFeedType? {
            // A null or unrecognised name gives null, so "GIFT" resolves to Gift while "gifts"
            // yields null.
            return when (name?.lowercase()) {
                Inbox.name.lowercase() -> Inbox
                Article.name.lowercase() -> Article
                Congratulation.name.lowercase() -> Congratulation
                FriendQuestMessage.name.lowercase() -> FriendQuestMessage
                Follow.name.lowercase() -> Follow
                Gift.name.lowercase() -> Gift
                else -> null
            }
        }
    }
}
