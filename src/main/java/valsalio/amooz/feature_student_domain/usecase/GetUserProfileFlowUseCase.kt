package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * The repository takes justLocal first and the tag second, the reverse of this method's
 * parameters; both are passed positionally, so keep that order aligned.
 */
class GetUserProfileFlowUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Provides a Flow that emits the user's profile.
     *
     * This invocation retrieves a profile flow from the repository according to the provided parameters.
     *
     * @param trackTag Optional tag used for call tracking.
     * @param justLocal If true, only local profile data is requested.
     * @return A Flow that emits a [Response] containing the user's [ProfileEntity].
     */
    suspend operator fun invoke(
        trackTag: String? = null,
        justLocal : Boolean = false
    ) = repo.getProfileFlow(
        justLocal,
        getTrackTag(trackTag)
    )
}
