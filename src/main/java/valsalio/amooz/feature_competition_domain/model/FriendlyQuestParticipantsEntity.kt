/*
 * Describes one quest participant and their share of collected points; every field may be null.
 */
package valsalio.amooz.feature_competition_domain.model

data class FriendlyQuestParticipantsEntity(
    val id: Int?,
    val collectedPointsShare: Int?,
    val name: String?,
    val username: String?,
    val profilePic: String?
)
