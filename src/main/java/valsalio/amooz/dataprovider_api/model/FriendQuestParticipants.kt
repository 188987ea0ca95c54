/*
 * Three nullable Int fields; a missing value is null, not zero.
 */
package valsalio.amooz.dataprovider_api.model

data class FriendQuestParticipants(
    val id: Int?,
    val student_id: Int ?,
    val collected_points_share: Int?
)
