/*
 * Gson-parsed pair of a reaction name and its numeric value.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

data class AllReactionDto(
    @SerializedName("reaction") val reaction: String?,
    @SerializedName("value") val value: Int?
)
