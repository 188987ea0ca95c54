/*
 * Converts reward data between the domain entities and this feature's models, field by field.
 * toRewardModel maps each entry through toRewardDataModel, toClaimedRewardModel maps each type
 * through toRewardTypeModel, and toRewardsDataEntity goes back from models to entities.
 */
package valsalio.amooz.feature_reward.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_reward.model.ClaimedRewardModel
import valsalio.amooz.feature_reward.model.RewardDataModel
import valsalio.amooz.feature_reward.model.RewardModel
import valsalio.amooz.feature_reward.model.RewardTypeModel
import valsalio.amooz.feature_reward_domain.model.ClaimedRewardEntity
import valsalio.amooz.feature_reward_domain.model.RewardDataEntity
import valsalio.amooz.feature_reward_domain.model.RewardEntity
import valsalio.amooz.feature_reward_domain.model.RewardTypeEntity

/**
 * tierIndex is not set here, so it keeps its default null in the model.
 */
fun RewardDataEntity.toRewardDataModel(): RewardDataModel {
    return RewardDataModel(
        id = id,
        rewardAmount = rewardAmount,
        achievementSlug = achievementSlug,
        activityId = activityId,
        activityType = activityType,
        rewardType = rewardType
    )
}
fun List<ClaimedRewardEntity>.toClaimedRewardModel(): List<ClaimedRewardModel> {
    return this.map { item->
        ClaimedRewardModel(
            ids = item.ids.toImmutableList(),
            rewardAmount = item.rewardAmount,
            rewardTypeModel= item.rewardType.toRewardTypeModel()
        )
    }
}
/**
 * tierIndex is not passed on to the entity.
 */
fun List<RewardDataModel>.toRewardsDataEntity(): List<RewardDataEntity> {
    return this.map {item->
        RewardDataEntity(
            id = item.id,
            rewardAmount = item.rewardAmount,
            achievementSlug = item.achievementSlug,
            activityId = item.activityId,
            activityType = item.activityType,
            rewardType = item.rewardType,
        )
    }
}
fun RewardTypeEntity.toRewardTypeModel():RewardTypeModel{
    // The when has no else branch, so a new RewardTypeEntity constant stops compilation until it
    // gets a mapping here.
    return when(this){
        RewardTypeEntity.GEM->RewardTypeModel.GEM
        RewardTypeEntity.BOOSTER->RewardTypeModel.BOOSTER
        RewardTypeEntity.STREAK_FREEZE->RewardTypeModel.STREAK_FREEZE
    }
}

/**
 * A null data list stays null rather than becoming empty, and totalRewards is copied unchanged.
 */
fun RewardEntity.toRewardModel() :RewardModel{
    return RewardModel(
        data =  data?.let { it.mapToImmutable { it.toRewardDataModel() }},
        totalRewards = totalRewards
    )
}
