package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

/** The speech-to-text reply: what was heard in the uploaded audio. */
data class SpeechTextDto(
    @SerializedName("text")
    val text: String,
)
