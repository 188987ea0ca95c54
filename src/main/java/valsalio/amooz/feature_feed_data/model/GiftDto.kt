/*
 * Gson model pairing a numeric id with its nested data payload.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class GiftDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("data")
    val data: GiftDataDto
)
