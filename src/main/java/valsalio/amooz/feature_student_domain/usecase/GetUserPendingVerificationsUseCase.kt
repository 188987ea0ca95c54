package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * Thin wrapper: the tag goes through getTrackTag with this use case as the first argument, and the
 * repository result is returned as is.
 */
class GetUserPendingVerificationsUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Loads the list of profile verification items that are still pending for the user.
     *
     * @param trackTag Optional identifier used to track this call.
     * @return A Flow that emits a [Response] containing the list of [ProfilePendingVerificationsEntity].
     */
    suspend operator fun invoke(
        trackTag: String? = null
    ) = repo.getUserPendingVerifications(
        getTrackTag(trackTag)
    )
}
