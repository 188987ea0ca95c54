/*
 * Immutable data for a received-gift sheet: names and usernames for the other profile and for me,
 * gift text, a thumbnail, and colour values held as strings in dark and light pairs.
 */
package valsalio.amooz.main.presentation.model

/**
 * Only userId, title and giftDescription lack defaults, so callers must pass them; userId and
 * giftDescription may still be null.
 */
data class ReceiveGiftSheetModel(
    val userId: Int?,
    val otherProfileName: String? = null,
    val otherProfilePic: String? = null,
    val otherProfileUsername: String? = null,
    val myName: String? = null,
    val myUsername: String? = null,
    val title: Int,
    val giftTitle: String? = null,
    val giftDescription: String?,
    val backgroundGradiantPrimaryDark: String? = null,
    val backgroundGradiantPrimaryLight: String? = null,
    val backgroundGradiantSecondaryDark: String? = null,
    val backgroundGradiantSecondaryLight: String? = null,
    val textColorDark: String? = null,
    val textColorLight: String? = null,
    val textColorButtonLight: String? = null,
    val textColorButtonDark: String? = null,
    val backGroundButtonLight: String? = null,
    val backGroundButtonDark: String? = null,
    val thumbnail: String? = null,
)
