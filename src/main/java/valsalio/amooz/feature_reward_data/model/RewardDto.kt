/*
 * Gson model for one reward using snake_case JSON keys; every field defaults to null, so
 * toRewardsDto fills only the fields that affiliate data carries.
 */
package valsalio.amooz.feature_reward_data.model

import com.google.gson.annotations.SerializedName

data class RewardDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("achievement_slug")
    val achievementSlug: String? = null,
    @SerializedName("activity_id")
    val activityId: Int? = null,
    @SerializedName("activity_type")
    val activityType: String? = null,
    @SerializedName("reward_amount")
    val rewardAmount: Int? = null,
    @SerializedName("reward_type")
    val rewardType: String? = null,
    @SerializedName("tier_index")
    val tierIndex: Int? = null,
)
