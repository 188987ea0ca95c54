/*
 * Body for a later message, which names the question by ai_question_id instead of sending the
 * session id and context used at creation.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

data class NewMessageAiQuestionBodyDto(
    @SerializedName("ai_question_id")
    val aiQuestionId: Int?,
    @SerializedName("student_question")
    val studentQuestion: String?,
    @SerializedName("audio_output")
    val audioOutput: Boolean?
)
