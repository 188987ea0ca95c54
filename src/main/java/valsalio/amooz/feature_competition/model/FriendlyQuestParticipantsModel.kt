/*
 * Holds one participant's identity, display fields and share of collected points, each nullable.
 */
package valsalio.amooz.feature_competition.model

data class FriendlyQuestParticipantsModel(
    val id: Int?,
    val collectedPointsShare: Int?,
    val name: String?,
    val username: String?,
    val profilePic: String?
)
