/*
 * Carries a challenge card's text and link fields, each nullable and defaulting to null, plus
 * selection state defaulting to false and zero.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.FriendQuestMessageTypeModel

/**
 * Only type has no default, so every construction must pass it, even as null.
 */
data class FriendlyChallengeCardModel(
    val name: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val comment: String?= null,
    val createDate: String?= null,
    val reactionUrl: String?= null,

    // selection
    val isSelect : Boolean = false,
    val itemSelectedSize : Int = 0,

    val type: FriendQuestMessageTypeModel?,
)
