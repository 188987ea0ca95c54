/*
 * Holds mutable ids and an amount, defaulting to empty and zero, for one required reward type.
 */
package valsalio.amooz.feature_reward_domain.model

data class ClaimedRewardEntity(
    var ids: List<Int> = emptyList(),
    var rewardAmount: Int = 0,
    val rewardType: RewardTypeEntity,
)
