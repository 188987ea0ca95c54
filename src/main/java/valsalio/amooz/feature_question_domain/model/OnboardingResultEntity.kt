/*
 * Onboarding summary whose fields are all nullable; gainedXp and accuracy default to null when
 * omitted.
 */
package valsalio.amooz.feature_question_domain.model

data class OnboardingResultEntity(
    val recommendedCourse: Int?,
    val studentLevel: String?,
    val vocabEstimateResult: Int?,
    val vocabEstimateSelfEvaluation: Int?,
    val gainedXp: Int? = null,
    val accuracy: Int? = null,
)
