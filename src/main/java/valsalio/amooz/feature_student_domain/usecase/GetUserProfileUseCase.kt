/*
 * Fetches the user's profile by passing the optional track tag through getTrackTag and handing the
 * result to UserRepository.getProfile, returning its Response unchanged.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

@Singleton
class GetUserProfileUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * invoke is not declared operator, so callers must write invoke(...) explicitly.
     */
    suspend fun invoke(trackTag: String?): Response<ProfileEntity> =
        repo.getProfile(getTrackTag(trackTag))

}
