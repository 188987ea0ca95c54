/*
 * Maps a friendly-quest message DTO to its entity. It copies slug, text and thumbnail, and
 * converts the raw type through FriendQuestMessageTypeEntity.from.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.feature_competition_data.model.FriendlyQuestMessageDto
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity

fun FriendlyQuestMessageDto.toFriendlyQuestMessageEntity() =
    FriendlyQuestMessageEntity(
        slug = slug,
        text = text,
        thumbnail = thumbnail,
        type = FriendQuestMessageTypeEntity.from(type),
    )
