/*
 * Immutable gift record whose amount, sender, receiver, reaction and timestamp are all nullable.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentNotificationGift(
    val gift: Int?,
    val amount: Int?,
    val gift_sender: Int?,
    val gift_receiver: Int?,
    val gift_receiver_reaction: String?,
    val created_at: String?,
)
