/*
 * Mirrors the first four ChallengesData lists, but holds id-checksum pairs instead of full
 * entries.
 */
package valsalio.amooz.dataprovider_api.model

data class ChallengesRequest(
    val daily_quests: List<ChecksumId>?,
    val friend_quest: List<ChecksumId>?,
    val challenge: List<ChecksumId>?,
    val challenge_items: List<ChecksumId>?
)
