/*
 * Message tied to a friend quest; friend_id and friend_quest_id are non-null, so every instance
 * needs both.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentFriendQuestMessage(
    val id: Int?,
    val friend_id: Int,
    val friend_quest_id: Int,
    val type: String?,
    val message_slug: String?,
    val createdAt: String?
)
