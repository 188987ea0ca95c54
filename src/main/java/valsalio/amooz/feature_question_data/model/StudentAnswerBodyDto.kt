/*
 * Pairs student and question ids with a payload; each field defaults to null under a snake_case
 * JSON key.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class StudentAnswerBodyDto(
    @SerializedName("student_id") val studentId: Int? = null,
    @SerializedName("question_id") val questionId: Int? = null,
    @SerializedName("payload") val payload: PayloadDto? = null,
)
