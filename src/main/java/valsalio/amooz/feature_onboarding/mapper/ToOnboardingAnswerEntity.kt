/*
 * Converts a UI answer model back into a domain OnboardingAnswerEntity, passing the question slug
 * and answer slugs unchanged.
 */
package valsalio.amooz.feature_onboarding.mapper

import valsalio.amooz.feature_onboarding.model.OnboardingAnswerModel
import valsalio.amooz.feature_onboarding_domain.model.OnboardingAnswerEntity

fun OnboardingAnswerModel.toOnboardingAnswerEntity(): OnboardingAnswerEntity {
    return OnboardingAnswerEntity(
        questionSlug = questionSlug,
        answerSlugs = answerSlugs,
    )
}
