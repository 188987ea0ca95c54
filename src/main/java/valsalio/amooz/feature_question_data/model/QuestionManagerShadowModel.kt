/*
 * Holds one question's progress keyed by its id instead of the question.
 */
package valsalio.amooz.feature_question_data.model

data class QuestionManagerShadowModel(
    val questionId: Int?, // Store only the ID
    var answered: Boolean = false,
    var skipped: Boolean = false,
    var wrongCount: Int = 0
)
