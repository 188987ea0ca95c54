/*
 * Gson shape pairing an id with nested congratulation data; absent keys stay null.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class CongratulationDto(
    @SerializedName("data")
    val data: CongratulationDataDto?,
    @SerializedName("id")
    val id: Int?
)
