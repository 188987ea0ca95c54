/*
 * Pairs a nullable message data payload with a nullable id.
 */
package valsalio.amooz.feature_feed_domain.model

data class FriendQuestMessageEntity(
    val data: FriendQuestMessageDataEntity?,
    val id: Int?,
)
