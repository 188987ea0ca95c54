/*
 * Passes a reward lookup straight to the repository. The only change is that getTrackTag turns the
 * nullable track tag into the non-null tag the repository needs, and the repository's Response is
 * returned unchanged.
 */
package valsalio.amooz.feature_reward_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_reward_domain.model.RewardEntity
import valsalio.amooz.feature_reward_domain.repository.RewardRepository

class GetRewardsUseCase @Inject constructor(
    var repository: RewardRepository
) {
    suspend operator fun invoke(rewardId: Int?, activityType: String?,  trackTag: String?): Response<RewardEntity>{
        return repository.getRewards(rewardId, activityType, getTrackTag(trackTag))
    }
}
