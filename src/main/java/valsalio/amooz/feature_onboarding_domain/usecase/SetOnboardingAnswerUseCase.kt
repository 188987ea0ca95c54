/*
 * Submits a user's onboarding answer to OnboardingRepository, sending the track tag through the
 * getTrackTag extension first, as GetOnboardingUseCase does for loading.
 */
package valsalio.amooz.feature_onboarding_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_onboarding_domain.model.OnboardingAnswerEntity
import valsalio.amooz.feature_onboarding_domain.repository.OnboardingRepository

@Singleton
class SetOnboardingAnswerUseCase @Inject constructor(
    private val repo: OnboardingRepository
) {
    suspend operator fun invoke(
        answer: OnboardingAnswerEntity,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?> {
        // The repository's Response is returned unchanged, so callers see both failures and any
        // ServerExceptionMessageEntity it carries.
        return repo.setOnboardingAnswer(answer, this.getTrackTag(trackTag))
    }
}
