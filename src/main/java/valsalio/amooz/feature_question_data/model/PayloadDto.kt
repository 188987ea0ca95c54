/*
 * Holds an answer payload: the student's answers and whether the answer was correct.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class PayloadDto(
    @SerializedName("student_answer") val studentAnswer: List<StudentAnswerDto>? = listOf(),
    @SerializedName("answer_correctness") val answerCorrectness: Boolean
)
