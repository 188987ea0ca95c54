/*
 * Gson wrapper pairing a nullable id with a nullable InboxDataDto payload.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class InboxDto(
    @SerializedName("data")
    val data: InboxDataDto?,
    @SerializedName("id")
    val id: Int?
)
