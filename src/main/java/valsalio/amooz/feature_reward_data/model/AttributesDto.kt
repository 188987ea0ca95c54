/*
 * Gson name–value pair whose value may be any JSON type.
 */
package valsalio.amooz.feature_reward_data.model

import com.google.gson.annotations.SerializedName

data class AttributesDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Any?,
)
