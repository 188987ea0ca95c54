package valsalio.amooz.feature_question_data.model

/**
 * Holds one onboarding question result that the stage mapper copies to and from the domain entity.
 */
data class OnboardingQuestionResultDto(
    val answer: Boolean,
    val id: Int,
    val rank: Int
)
