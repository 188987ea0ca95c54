/*
 * Holds a nullable friend quest message payload and a nullable integer id.
 */
package valsalio.amooz.feature_feed.model

data class FriendQuestMessageModel(
    val data: FriendQuestMessageDataModel?,
    val id: Int?,
)
