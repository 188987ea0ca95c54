/*
 * Gson model pairing an affiliate reward id with its optional nested data.
 */
package valsalio.amooz.feature_reward_data.model

import com.google.gson.annotations.SerializedName

data class AffiliateRewardDto(
    @SerializedName("data") val data: AffiliateRewardDataDto?,
    @SerializedName("id") val id: Int?,
)
