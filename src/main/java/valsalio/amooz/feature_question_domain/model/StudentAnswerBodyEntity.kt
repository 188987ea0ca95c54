/*
 * Groups a student id, question id and payload; each defaults to null.
 */
package valsalio.amooz.feature_question_domain.model

data class StudentAnswerBodyEntity(
    val studentId: Int? = null,
    val questionId: Int? = null,
    val payload: PayloadEntity? = null
)
