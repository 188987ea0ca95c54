/*
 * Converts friendly-quest message status between DTO and entity in both directions. The id and six
 * can/did flags are passed positionally, so both argument lists must follow constructor order.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.FriendlyQuestMessageStatusDto
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity

fun FriendlyQuestMessageStatusDto.toFriendlyQuestMessageStatusEntity() =
    FriendlyQuestMessageStatusEntity(
        id, can_welcome, can_nudge, can_celebrate, did_welcome, did_nudge, did_celebrate
    )

fun FriendlyQuestMessageStatusEntity.toFriendlyQuestMessageStatusDto() =
    FriendlyQuestMessageStatusDto(
        id, canWelcome, canNudge, canCelebrate, didWelcome, didNudge, didCelebrate
    )
