/*
 * Per-question onboarding outcome, the element type returned by Quiz.calculateOnboardingResult.
 */
package valsalio.amooz.feature_question_domain.model

data class OnboardingQuestionResultEntity(
    val answer: Boolean,
    val id: Int,
    val rank: Int
)
