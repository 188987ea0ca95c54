/*
 * Gson model of a dialogue line; the JSON key text fills transcript.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class SentenceDialogueDto(
    @SerializedName("text")
    val transcript: TranscriptDto?,
    @SerializedName("audio")
    val audio: String?,
)
