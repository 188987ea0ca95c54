/*
 * Holds text styling attributes parsed with Gson, which maps the snake_case JSON keys through
 * @SerializedName; every field is nullable, so a missing key leaves that property null.
 */
package valsalio.amooz.feature_story_data.model

import com.google.gson.annotations.SerializedName

data class StoryAttributesDto(
    val alignment: String?,
    val direction: String?,
    @SerializedName("font_family") val font_family: String?,
    @SerializedName("font_size") val font_size: Int?,
    @SerializedName("font_weight") val font_weight: String?,
    @SerializedName("line_spacing") val line_spacing: Int?,
    @SerializedName("text_color") val text_color: String?
)
