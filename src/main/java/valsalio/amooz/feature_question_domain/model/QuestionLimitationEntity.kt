/*
 * Enum giving a question's limitation: none, speaking or listening.
 */
package valsalio.amooz.feature_question_domain.model

enum class QuestionLimitationEntity{
    NONE, SPEAKING, LISTENING
}
