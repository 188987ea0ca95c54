/*
 * Wraps an affiliate reward id around its optional data payload, both read from JSON keys.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

data class AffiliateRewardDto(
    @SerializedName("data")
    val data: AffiliateRewardDataDto?,
    @SerializedName("id")
    val id: Int?
)
