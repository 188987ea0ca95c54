/*
 * Gson maps the JSON keys text, character and audio onto transcript, character and audio, and each
 * can be null.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class DialogueLineDto(
    @SerializedName("text") val transcript : TranscriptDto?,
    @SerializedName("character") val character : CharacterDto?,
    @SerializedName("audio") val audio : String?
)
