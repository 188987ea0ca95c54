package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.FriendlyQuestDto
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity

/**
 * Quest item fields are flattened here, and a null participants list becomes empty.
 */
fun FriendlyQuestDto.toFriendlyQuestEntity(): FriendlyQuestEntity = FriendlyQuestEntity(
    id = id,
    title = questItem.title,
    parameter = questItem.parameter,
    required_points = questItem.required_points,
    thumbnail = questItem.thumbnail,
    collectedPoints = collectedPoints,
    endData = endData,
    isSuccessful = isSuccessful,
    participants = participants?.map {
        // Each participant's nested student name, username and picture are lifted onto the
        // participant entity; a participant without a student keeps them null.
        FriendlyQuestParticipantsEntity(
            id = it.id,
            collectedPointsShare = it.collectedPointsShare,
            name = it.student?.name,
            username = it.student?.username,
            profilePic = it.student?.profile_pic,
        )
    }.orEmpty()
)
