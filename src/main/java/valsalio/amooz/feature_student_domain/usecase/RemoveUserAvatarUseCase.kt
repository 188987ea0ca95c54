package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * Delegates to repo.removeUserAvatar with the tag from getTrackTag; the server messages come back
 * unchanged, as a possibly null list inside the Response.
 */
class RemoveUserAvatarUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Remove the user's avatar.
     *
     * @param trackTag Optional identifier used to track this call.
     * @return A `Response` with a list of `ServerExceptionMessageEntity` from the server.
     */
    suspend operator fun invoke(
        trackTag: String? = null
    ): Response<List<ServerExceptionMessageEntity?>> = repo.removeUserAvatar(
        getTrackTag(trackTag)
    )
}
