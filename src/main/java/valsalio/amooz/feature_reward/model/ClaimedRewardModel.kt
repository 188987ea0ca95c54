/*
 * Holds one claimed reward: its ids, amount and type, with ids defaulting to empty and amount to
 * zero.
 */
package valsalio.amooz.feature_reward.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ClaimedRewardModel(
    var ids:ImmutableList<Int> = persistentListOf(),
    var rewardAmount:Int=0,
    val rewardTypeModel: RewardTypeModel
    )
