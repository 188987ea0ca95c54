/*
 * Loads the onboarding steps for a track by passing the caller's tag through the getTrackTag
 * extension before querying OnboardingRepository.
 */
package valsalio.amooz.feature_onboarding_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity
import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository

/**
 * Scoped as a singleton; it keeps no state besides the repository reference, so callers share
 * nothing else.
 */
@Singleton
class GetOnboardingUseCase @Inject constructor(
    private val repository: OnboardingRepository
) {
    suspend operator fun invoke(trackTag: String): Response<List<OnboardingEntity>> {
        return repository.getOnboarding(this.getTrackTag(trackTag))
    }
}
