/*
 * Copies a participant's id, collected points share, name, username and profile picture into the
 * participant model used by toFriendlyQuestFullModel.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.FriendlyQuestParticipantsModel
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity

fun FriendlyQuestParticipantsEntity.toFriendlyQuestParticipantsFullModel() =
    FriendlyQuestParticipantsModel(
        id = id,
        collectedPointsShare = collectedPointsShare,
        name = name,
        username = username,
        profilePic = profilePic,
    )
