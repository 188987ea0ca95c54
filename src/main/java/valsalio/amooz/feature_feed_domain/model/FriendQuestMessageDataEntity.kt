/*
 * Carries the data of one friend quest message; every property is nullable.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity

data class FriendQuestMessageDataEntity(
    val createdAt: String?,
    val endDate: String? = null,
    val timeAgo: String? = null,
    val friendId: Int?,
    val friendQuestId: Int?,
    val id: Int?,
    val messageSlug: String?,
    val message: String? = null,
    val reaction: String? = null,
    val type: FriendQuestMessageTypeEntity?,
)
