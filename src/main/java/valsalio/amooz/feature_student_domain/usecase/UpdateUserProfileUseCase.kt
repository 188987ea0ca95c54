/*
 * Sends edited profile fields to UserRepository and returns the updated ProfileEntity wrapped in
 * Response. Every field may be null and is passed through unchanged; only the track tag is
 * converted, through getTrackTag.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class UpdateUserProfileUseCase @Inject constructor(
    private val repo: UserRepository
) {
    suspend operator fun invoke(
        name: String?,
        username: String?,
        email: String?,
        phone: String?,
        trackTag: String?
    ): Response<ProfileEntity> =
        repo.updateUserProfile(name, username, email, phone, getTrackTag(trackTag))
}
