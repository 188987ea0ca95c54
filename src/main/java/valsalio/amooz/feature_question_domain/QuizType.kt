/*
 * Names the three quiz kinds that Quiz reports through getQuizType.
 */
package valsalio.amooz.feature_question_domain

enum class QuizType() {
    NORMAL_EXAM,
    OPENER_EXAM,
    ONBOARDING_EXAM,
}
