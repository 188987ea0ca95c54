/*
 * Which limitation applies to a question: NONE, SPEAKING or LISTENING.
 */
package valsalio.amooz.feature_question.model

enum class QuestionLimitationModel {
    NONE,
    SPEAKING,
    LISTENING
}
