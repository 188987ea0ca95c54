/*
 * Gson model of an AI assistant entry; every field is nullable, so absent JSON keys decode to
 * null.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as has_audio onto camelCase properties.
 */
data class AiAssistantDto(
    @SerializedName("id") val id : Int?,
    @SerializedName("type") val type : String?,
    @SerializedName("has_audio") val hasAudio : Boolean?,
    @SerializedName("name") val name : String?,
    @SerializedName("thumbnail") val thumbnail : String?,
    @SerializedName("starter") val starter : List<String>?

)
