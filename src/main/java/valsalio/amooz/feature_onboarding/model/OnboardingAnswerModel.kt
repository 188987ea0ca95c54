/*
 * Pairs a question slug with the chosen answer slugs, all non-null.
 */
package valsalio.amooz.feature_onboarding.model

import kotlinx.collections.immutable.ImmutableList

data class OnboardingAnswerModel(
    val answerSlugs: ImmutableList<String>,
    val questionSlug: String,
)
