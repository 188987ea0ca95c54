package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * Returns repo.haveAffiliateRewards directly with the tag from getTrackTag; no defaulting or
 * caching happens here.
 */
class HaveAffiliateRewardUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * @param trackTag A tag used to track this invocation.
     * @return `true` if the user has affiliate rewards, `false` otherwise.
     */
    suspend operator fun invoke(
        trackTag: String? = null
    ) = repo.haveAffiliateRewards(getTrackTag(trackTag))
}
