/*
 * Converts a domain onboarding answer into its DTO, carrying the question slug and selected answer
 * slugs.
 */
package valsalio.amooz.feature_onboarding_data.mapper

import valsalio.amooz.feature_onboarding_data.model.OnboardingAnswerDto
import valsalio.amooz.feature_onboarding_domain.model.OnboardingAnswerEntity

fun OnboardingAnswerEntity.toOnboardingAnswerDto() = OnboardingAnswerDto(answerSlugs = answerSlugs, questionSlug = questionSlug)
