/*
 * Holds a student's answers with their correctness; the answer list defaults to empty but may
 * still be null.
 */
package valsalio.amooz.feature_question_domain.model

data class PayloadEntity(
    val studentAnswer: List<StudentAnswerEntity>? = emptyList(),
    val answerCorrectness: Boolean
)
