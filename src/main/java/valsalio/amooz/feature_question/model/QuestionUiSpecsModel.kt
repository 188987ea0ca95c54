/*
 * Lists the six UI variants a question can take, with UNKNOWN first.
 */
package valsalio.amooz.feature_question.model

enum class QuestionUiSpecsModel {
    UNKNOWN, DIALOGUE, REGULAR, SPELLING, NAME, TRUE_FALSE
}
