/*
 * Gson model for an affiliate reward's nested data object; every field is nullable, so a missing
 * JSON key becomes null.
 */
package valsalio.amooz.feature_reward_data.model

import com.google.gson.annotations.SerializedName

data class AffiliateRewardDataDto(
    @SerializedName("activity_type") val activityType: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("reward_amount") val rewardAmount: Int?,
    @SerializedName("reward_type") val rewardType: String?,
)
