/*
 * Converts friendly quest message status between the domain entity and the model in both
 * directions. Each direction copies the id and the six can and did flags by name, so a round trip
 * keeps every value.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.FriendlyQuestMessageStatusModel
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity

fun FriendlyQuestMessageStatusEntity.toFriendlyQuestMessageStatusModel(): FriendlyQuestMessageStatusModel =
    FriendlyQuestMessageStatusModel(
        id = this.id,
        canWelcome = this.canWelcome,
        canNudge = this.canNudge,
        canCelebrate = this.canCelebrate,
        didWelcome = this.didWelcome,
        didNudge = this.didNudge,
        didCelebrate = this.didCelebrate,
    )

/**
 * Reverse of the mapping above. A field added to one side must be added to both for round trips to
 * stay equal.
 */
fun FriendlyQuestMessageStatusModel.toFriendlyQuestMessageStatusEntity(): FriendlyQuestMessageStatusEntity =
    FriendlyQuestMessageStatusEntity(
        id = id,
        canWelcome = canWelcome,
        canNudge = canNudge,
        canCelebrate = canCelebrate,
        didWelcome = didWelcome,
        didNudge = didNudge,
        didCelebrate = didCelebrate,
    )
