/*
 * Maps a friendly quest message entity to its model and translates the entity message type into
 * the model enum value of the same name.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageModel
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageTypeModel
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity

fun FriendlyQuestMessageEntity.toFriendlyQuestMessageModel(): FriendlyQuestMessageModel =
    FriendlyQuestMessageModel(
        slug,
        text,
        thumbnail,
        type = when (type) {
            // The when is an expression that covers all four entity values, so a new entity type
            // fails to compile until a branch is added here.
            FriendQuestMessageTypeEntity.WELCOME -> FriendlyQuestMessageTypeModel.WELCOME
            FriendQuestMessageTypeEntity.NUDGE -> FriendlyQuestMessageTypeModel.NUDGE
            FriendQuestMessageTypeEntity.CELEBRATE -> FriendlyQuestMessageTypeModel.CELEBRATE
            FriendQuestMessageTypeEntity.NONE -> FriendlyQuestMessageTypeModel.NONE
        },
    )
