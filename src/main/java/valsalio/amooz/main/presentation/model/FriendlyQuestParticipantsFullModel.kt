/*
 * Holds a participant's id, names, picture and collected points share, all of them nullable.
 */
package valsalio.amooz.main.presentation.model

data class FriendlyQuestParticipantsFullModel(
    val id: Int?,
    val collectedPointsShare: Int?,
    val name: String?,
    val username: String?,
    val profilePic: String?
)
