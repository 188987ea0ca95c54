/*
 * Holds pronunciation data: an id and an optional word and audio value.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class PronunciationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("word") val word: String?,
    @SerializedName("audio") val audio: String?
)
