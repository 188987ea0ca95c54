/*
 * Holds one received-gift entry: sender and receiver identity, gift text, colors stored as strings
 * in light and dark pairs, thumbnail, creation date and selection state.
 */
package valsalio.amooz.feature_feed.model

import valsalio.amooz.common.model.StoreTypeModel

/**
 * Callers must pass giftSenderId, giftReceiverId, title, giftDescription and type, though the
 * nullable ones may be null. Every other field defaults to null, false or 0. Because this is a
 * data class, equality covers all fields, so a copy with a different isSelect compares unequal to
 * the original.
 */
data class ReceiveGiftModel(
    val giftSenderId: Int?,
    val giftSenderName: String? = null,
    val giftSenderProfilePic: String? = null,
    val giftSenderProfileUsername: String? = null,
    val giftReceiverId: Int?,
    val giftReceiverName: String? = null,
    val giftReceiverUsername: String? = null,
    val giftReceiverProfilePic: String? = null,
    val title: Int,
    val giftTitle: String? = null,
    val giftReceiverReaction: Int? = null,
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
    val createDate: String? = null,
    val isSelect: Boolean = false,
    val itemSelectedSize: Int = 0,
    val isMySelfGiftSender: Boolean = false,
    val type: StoreTypeModel?
)
