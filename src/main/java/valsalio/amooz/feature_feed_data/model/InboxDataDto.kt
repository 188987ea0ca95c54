/*
 * Gson model for an inbox entry; every property is nullable, so an absent JSON key leaves it null.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys map to camelCase properties, and lastMessageAt stays a raw, unparsed string.
 */
data class InboxDataDto(
    @SerializedName("contact_id")
    val contactId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("last_message_at")
    val lastMessageAt: String?,
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("unread")
    val unread: Int?
)
