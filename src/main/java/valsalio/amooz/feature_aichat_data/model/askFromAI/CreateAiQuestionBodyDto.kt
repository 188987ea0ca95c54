/*
 * Gson request body for creating an AI question, with snake_case keys: a session id, a list of
 * English and Persian context pairs, the student's question, a type and an audio output flag.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

data class CreateAiQuestionBodyDto(
    @SerializedName("session_id")
    val sessionId: Int?,
    @SerializedName("context")
    val context: List<CreateAiQuestionContextBodyDto>?,
    @SerializedName("student_question")
    val studentQuestion: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("audio_output")
    val audioOutput: Boolean?
)
