/*
 * Returns the gained-XP flow from UserRepository without suspending, with trackTag run through
 * getTrackTag before the call.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetUserGainedXpsUseCase @Inject constructor(
    var repo: UserRepository
) {
    operator fun invoke(trackTag: String) = repo.getUserGainedXpsFlow(getTrackTag(trackTag))

}
