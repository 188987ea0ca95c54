/*
 * Names the four question kinds a question can have, UNKNOWN included.
 */
package valsalio.amooz.feature_question.model

enum class QuestionTypeModel {
    COMPOSE, MULTIPLE_CHOICE, MATCH, UNKNOWN
}
