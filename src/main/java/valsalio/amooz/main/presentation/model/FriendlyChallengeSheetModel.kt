/*
 * Holds user details and a comment for a sheet, with an optional reaction URL and a required
 * drawable resource.
 */
package valsalio.amooz.main.presentation.model

import androidx.annotation.DrawableRes

data class FriendlyChallengeSheetModel(
    val userId: Int?,
    val name: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val title: String? = null,
    val comment: String? = null,
    val reactionUrl: String? = null,
    @DrawableRes val reactionRes: Int
)
