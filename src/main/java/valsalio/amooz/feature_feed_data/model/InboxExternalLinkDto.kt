/*
 * Gson model holding a single nullable "link" string from JSON.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class InboxExternalLinkDto(
    @SerializedName("link")
    val link: String?
)
