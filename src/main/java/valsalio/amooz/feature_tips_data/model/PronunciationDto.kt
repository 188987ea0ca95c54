/*
 * Pronunciation entry mapped from the JSON keys id, word and audio; only id is non-nullable.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class PronunciationDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("word")
    val word: String?,
    @SerializedName("audio")
    val audio: String?,
)
