/*
 * Suspends to get the registered-user flow from UserRepository, running trackTag through
 * getTrackTag before the repository call.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetRegisteredUserFlowUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(trackTag: String) = repo.getRegisteredUserFlow(getTrackTag(trackTag))
}
