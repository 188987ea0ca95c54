/*
 * Closed set of notification kinds. Each kind is a singleton object that carries its string code,
 * and a companion lookup turns a raw string back into the matching object.
 */
package valsalio.amooz.dataprovider_api.model

/**
 * The lookup below matches string literals rather than reading this property, so a new subtype
 * must be added in both places.
 */
sealed class StudentNotificationType private constructor(var type: String) {
    object LeagueResult : StudentNotificationType("league_result")

    object FriendQuestSuccessful : StudentNotificationType("friend_quest_successful")

    object Follow : StudentNotificationType("follow")

    object Gift : StudentNotificationType("gift")

    object Inbox : StudentNotificationType("inbox")

    object LeagueLostRank : StudentNotificationType("league_lost_rank")

    object FriendQuestMessage : StudentNotificationType("friend_quest_message")

    companion object {
        /**
         * Returns null for null or unknown input; matching is exact and case-sensitive, so
         * "League_Result" yields null.
         */
        fun getStudentNotificationType(type: String?): StudentNotificationType? {
            return when (type) {
                "league_result" -> LeagueResult
                "friend_quest_successful" -> FriendQuestSuccessful
                "follow" -> Follow
                "gift" -> Gift
                "inbox" -> Inbox
                "league_lost_rank" -> LeagueLostRank
                "friend_quest_message" -> FriendQuestMessage
                else -> null
            }
        }
    }
}
