/*
 * Returns the repository's profile data for the user with the given id, with trackTag run through
 * getTrackTag. Unlike several sibling use cases, invoke does not suspend.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetOtherUserProfileDataUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) =
        repo.getOtherUserProfileData(id, getTrackTag(trackTag))
}
