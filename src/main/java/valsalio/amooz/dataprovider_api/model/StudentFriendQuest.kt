/*
 * Describes a friend quest: quest item, collected points, end date, success flag and
 * FriendQuestParticipants list, all nullable.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentFriendQuest(
    val id: Int?,
    val quest_item: Int?,
    val collected_points: Int?,
    val end_date: String?,
    val is_successfull: Boolean?,
    val participants: List<FriendQuestParticipants>?
)
