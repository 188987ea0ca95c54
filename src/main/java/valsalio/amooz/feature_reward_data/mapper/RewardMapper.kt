/*
 * Maps network reward DTOs to the domain model in two steps: affiliate rewards are first flattened
 * into RewardDto, then a RewardDto list becomes one RewardEntity carrying a total.
 */
package valsalio.amooz.feature_reward_data.mapper

import valsalio.amooz.feature_reward_data.model.AffiliateRewardDto
import valsalio.amooz.feature_reward_data.model.RewardDto
import valsalio.amooz.feature_reward_domain.model.RewardDataEntity
import valsalio.amooz.feature_reward_domain.model.RewardEntity

/**
 * Copies each field one-to-one, nulls included; totalRewards comes from the caller and not from
 * the list size, so it can differ from data.size.
 */
fun List<RewardDto>.toRewardEntity(totalRewards: Int): RewardEntity {
    return RewardEntity(
        data = this.map { rewardDto ->
            RewardDataEntity(
                id = rewardDto.id,
                achievementSlug = rewardDto.achievementSlug,
                activityId = rewardDto.activityId,
                activityType = rewardDto.activityType,
                rewardType = rewardDto.rewardType,
                rewardAmount = rewardDto.rewardAmount,
                tierIndex = rewardDto.tierIndex,
            )
        },
        totalRewards = totalRewards
    )
}

/**
 * A null data leaves those three fields null; achievementSlug, activityId and tierIndex keep their
 * null defaults.
 */
fun List<AffiliateRewardDto>.toRewardsDto(): List<RewardDto> {
    return this.map { affiliateRewardDto ->
        RewardDto(
            id = affiliateRewardDto.id,
            activityType = affiliateRewardDto.data?.activityType,
            rewardAmount = affiliateRewardDto.data?.rewardAmount,
            rewardType = affiliateRewardDto.data?.rewardType,
        )
    }
}
