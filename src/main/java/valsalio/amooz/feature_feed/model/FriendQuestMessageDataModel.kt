/*
 * Carries one friend-quest message. Only timeAgo, message and reaction default to null, so every
 * other field must be passed explicitly, even when its value is null.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.FriendQuestMessageTypeModel

data class FriendQuestMessageDataModel(
    val createdAt: String?,
    val endDate: String?,
    val timeAgo: String? = null,
    val friendId: Int?,
    val friendQuestId: Int?,
    val id: Int?,
    val messageSlug: String?,
    val message: String? = null,
    val reaction: String? = null,
    val type: FriendQuestMessageTypeModel?,
)
