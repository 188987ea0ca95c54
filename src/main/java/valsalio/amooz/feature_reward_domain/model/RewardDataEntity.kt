/*
 * Describes one reward record; every field is nullable and defaults to null, and rewardType stays
 * a raw string.
 */
package valsalio.amooz.feature_reward_domain.model

data class RewardDataEntity(
    val id: Int? = null,
    val rewardAmount: Int? = null,
    val achievementSlug: String? = null,
    val activityId: Int? = null,
    val activityType: String? = null,
    val rewardType: String? = null,
    val tierIndex: Int? = null,
)
