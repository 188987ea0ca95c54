/*
 * Describes one quest message by slug and type, with text and thumbnail that may be absent.
 */
package valsalio.amooz.feature_competition_domain.model

import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity

data class FriendlyQuestMessageEntity(
    val slug: String,
    val text: String?,
    val thumbnail: String?,
    val type: FriendQuestMessageTypeEntity
)
