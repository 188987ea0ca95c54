package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class IsDirectPurchaseSafeUseCase @Inject constructor(
    var appBuildConfig: AppBuildConfig,
    var repo: UserRepository
) {
    /**
     * Determines whether direct purchase transactions are considered safe for the current user.
     *
     * @param trackTag Optional identifier used to trace this invocation.
     * @param onlineMode If true and the registered user is not marked safe, the profile is fetched again.
     * @return `true` if direct purchase transactions are considered safe; `false` otherwise.
     */
    suspend operator fun invoke(
        trackTag: String? = null,
        onlineMode: Boolean = true
    ): Boolean {
        // Always safe when the build does not require the check
        if (appBuildConfig.CHECK_FOR_DIRECT_PAY_SAFETY.not()) {
            return true
        }

        // A null from successfulDataOrNull() counts as unsafe rather than failing.
        var isSafe = repo.getRegisteredUser(
            trackTag = getTrackTag(trackTag)
        ).successfulDataOrNull()?.isDirectPurchaseSafe ?: false

        // Only a stored user that is not safe triggers a second, profile request, and only in
        // onlineMode; a null profile result still gives false.
        if (isSafe.not() && onlineMode) {
            isSafe = repo.getProfile(
                trackTag = getTrackTag(trackTag)
            ).successfulDataOrNull()?.isDirectPurchaseSafe ?: false
        }
        return isSafe

    }
}
