/*
 * Wraps a titled list of tip blocks read from content_body; since every parameter has a default,
 * absent keys keep those defaults.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class TipsDto(
    @SerializedName("title") val title: String? = "",
    @SerializedName("content_body") val content: List<TipDto> = emptyList(),
)
