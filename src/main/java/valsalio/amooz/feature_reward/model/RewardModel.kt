/*
 * Wraps a list of reward entries with a total, and both may be null.
 */
package valsalio.amooz.feature_reward.model

import kotlinx.collections.immutable.ImmutableList

data class RewardModel (
    val data: ImmutableList<RewardDataModel>?=null,
    val totalRewards: Int?=null
)
