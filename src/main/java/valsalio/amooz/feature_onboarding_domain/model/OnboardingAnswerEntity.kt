/*
 * Pairs a question slug with its chosen answer slugs; neither may be null.
 */
package valsalio.amooz.feature_onboarding_domain.model

data class OnboardingAnswerEntity(
    val answerSlugs: List<String>,
    val questionSlug: String,
)
