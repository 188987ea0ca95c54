/*
 * Holds a friendly quest summary: only id, title, endData and participants are required, while
 * points, thumbnail and success may be null.
 */
package valsalio.amooz.feature_competition_domain.model

data class FriendlyQuestEntity(
    val id: Int,
    val title: String,
    val parameter: String?,
    val required_points: Int?,
    val thumbnail: String?,
    val collectedPoints: Int?,
    val endData: String,
    val isSuccessful: Boolean?,
    val participants: List<FriendlyQuestParticipantsEntity>,
)
