/*
 * Gift record read by Gson, where the JSON key gift fills productId. The non-null Int fields still
 * get 0 when a key is absent, because Gson builds the object without calling Kotlin's constructor.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class GiftDataDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("gift")
    val productId: Int,
    @SerializedName("gift_receiver")
    val giftReceiver: Int,
    @SerializedName("gift_sender")
    val giftSender: Int,
    @SerializedName("gift_receiver_reaction")
    val giftReceiverReaction: String?,
)
