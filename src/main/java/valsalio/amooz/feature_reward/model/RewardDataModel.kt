/*
 * Describes one reward entry, where every field is nullable and defaults to null, so any subset
 * may be absent.
 */
package valsalio.amooz.feature_reward.model

data class RewardDataModel (
    val id: Int?=null,
    val rewardAmount: Int?=null,
    val achievementSlug: String?=null,
    val activityId: Int?=null,
    val activityType: String?=null,
    val rewardType: String?=null,
    val tierIndex: Int?=null,
)
