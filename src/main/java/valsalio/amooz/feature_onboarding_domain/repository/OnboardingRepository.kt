/*
 * Declares the suspending data source for onboarding steps and answers, both keyed by a track tag
 * and wrapped in Response.
 */
package valsalio.amooz.feature_onboarding_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingAnswerEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity

interface OnboardingRepository {
    suspend fun getOnboarding(trackTag: String): Response<List<OnboardingEntity>>
    /**
     * A successful Response may still carry a null ServerExceptionMessageEntity, so callers cannot
     * count on a message being present.
     */
    suspend fun setOnboardingAnswer(
        answer: OnboardingAnswerEntity,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?>
}
