/*
 * Holds a friendly quest's full details, adding messages and a message status to the summary
 * fields; every field, lists included, may be null.
 */
package valsalio.amooz.feature_competition_domain.model

data class FriendlyQuestFullEntity(
    val id: Int?,
    val requiredPoints: Int?,
    val endData: String?,
    val isSuccessful: Boolean?,
    val title: String?,
    val thumbnail: String?,
    val messages: List<FriendlyQuestMessageEntity>?,
    val messageStatus: FriendlyQuestMessageStatusEntity?,
    val participants: List<FriendlyQuestParticipantsEntity>?
)
