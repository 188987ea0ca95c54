/*
 * Wraps an optional list of reward records with an optional total.
 */
package valsalio.amooz.feature_reward_domain.model

data class RewardEntity(
    val data: List<RewardDataEntity>? = null,
    val totalRewards: Int? = null,
)
