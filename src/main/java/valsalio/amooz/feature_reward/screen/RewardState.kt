/*
 * Holds the reward screen's state as one immutable data class; every field has a default, so
 * RewardState() starts with no lists and a Success loading state.
 */
package valsalio.amooz.feature_reward.screen

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_reward.model.ClaimedRewardModel
import valsalio.amooz.feature_reward.model.RewardDataModel

/**
 * A null list default stays distinct from an empty list.
 */
data class RewardState(
    val rewards: ImmutableList<RewardDataModel>? = null,
    val claimedRewards: ImmutableList<ClaimedRewardModel>? = null,
    val previousRewards: Int = 0,
    val activityType: String = "",
    val rewardId: Int? = null,
    val boosterRemainingTimeMinute: Int = 0,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
)
