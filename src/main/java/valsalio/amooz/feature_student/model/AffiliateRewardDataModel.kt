/*
 * Affiliate reward record in which every field is nullable, so any may be absent.
 */
package valsalio.amooz.feature_student.model

data class AffiliateRewardDataModel(
    val activityType: String?,
    val createdAt: String?,
    val id: Int?,
    val rewardAmount: Int?,
    val rewardType: String?
)
