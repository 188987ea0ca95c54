/*
 * Maps a full friendly quest entity, converting its messages, message status and participants with
 * the sibling mappers. It also moves the participant whose id equals userId to the front, while
 * the others keep their order.
 */
package valsalio.amooz.feature_competition.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_competition.model.FriendlyQuestModel
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestFullEntity

fun FriendlyQuestFullEntity.toFriendlyQuestFullModel(userId: Int): FriendlyQuestModel {
    val participants = this.participants?.map {
        it.toFriendlyQuestParticipantsFullModel()
    }?.toMutableList()
    // Example: participant ids [5, 7, 9] with userId 7 become [7, 5, 9]. With no match, or with
    // null participants, nothing moves.
    val meInParticipants = participants?.find { it.id == userId }
    val myIndex = participants?.indexOfFirst { it == meInParticipants } ?: -1
    if (myIndex != -1 && meInParticipants != null) {
        participants?.removeAt(myIndex)
        participants?.add(0, meInParticipants)
    }
    return FriendlyQuestModel(
        id = id,
        requiredPoints = requiredPoints,
        endData = endData,
        isSuccessful = isSuccessful,
        title = title,
        thumbnail = thumbnail,
        messages = messages?.mapToImmutable { it.toFriendlyQuestMessageModel() },
        messageStatus = messageStatus?.toFriendlyQuestMessageStatusModel(),
        participants = participants?.toImmutableList(),
    )
}
