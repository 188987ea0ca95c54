/*
 * Claims rewards through the repository and turns the result into one total per reward type. The
 * input reward ids go to claimReward, and the ids it returns set the order of the input rewards
 * before they are grouped and summed by type. A failed response, null returned ids or null input
 * rewards all give an empty list.
 */
package valsalio.amooz.feature_reward_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_reward_domain.model.ClaimedRewardEntity
import valsalio.amooz.feature_reward_domain.model.RewardDataEntity
import valsalio.amooz.feature_reward_domain.model.RewardTypeEntity
import valsalio.amooz.feature_reward_domain.repository.RewardRepository

class ClaimRewardUseCase @Inject constructor(
    var repository: RewardRepository
) {
    suspend operator fun invoke(
        activityType: String?,
        rewards: List<RewardDataEntity>?,
        trackTag: String?
    ): List<ClaimedRewardEntity> {
        // Null rewards become an empty id list, so claimReward is still called.
        val rewardIds = rewards?.map { it.id }.orEmpty()
        val result = repository.claimReward(
            ids = rewardIds,
            activityType = activityType,
            trackTag = getTrackTag(trackTag)
        )

        val claimedRewards = mutableListOf<ClaimedRewardEntity>()

        if (result.isSuccessful()) {
            val claimedIds = (result as Response.Success).data
            if (claimedIds != null) {
                // اگر rewards null نباشن، فقط اون‌هایی که id‌شون توی claimedIds هست،
                // مرتب شده بر اساس نظم claimedIds
                val sortedRewards = if (rewards != null) {
                    val idToReward = rewards.associateBy { it.id }
                    // Returned ids with no matching reward are dropped. Example: claimedIds [3, 1]
                    // and reward ids [1, 2, 3] give the order 3, 1, 2. With duplicate reward ids,
                    // associateBy keeps the last one and filterNot removes them all, so only one
                    // entry survives.
                    claimedIds.mapNotNull { id -> idToReward[id] } +
                            rewards.filterNot { claimedIds.contains(it.id) } // بقیه رو هم بعدش
                } else null

                // Group by RewardType
                val grouped = sortedRewards
                    ?.groupBy { RewardTypeEntity.from(it.rewardType) }
                    ?.mapNotNull { (type, dataList) ->
                        type?.let {
                            // Types for which RewardTypeEntity.from gives null are dropped. A null
                            // amount counts as 0, so amounts 5 and null sum to 5. Null ids are
                            // left out of ids.
                            it.name to ClaimedRewardEntity(
                                rewardType = it,
                                rewardAmount = dataList.sumOf { it.rewardAmount ?: 0 },
                                ids = dataList.mapNotNull { it.id }.toMutableList()
                            )
                        }
                    }
                    ?.toMap()
                    .orEmpty()

                // groupBy and toMap keep insertion order, so types appear in the order they first
                // occur in sortedRewards.
                claimedRewards.addAll(grouped.values)
            }
        }

        return claimedRewards
    }



}
