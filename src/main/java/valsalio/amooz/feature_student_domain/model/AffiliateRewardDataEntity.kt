/*
 * Affiliate reward details; every field is nullable, so absent values arrive as null.
 */
package valsalio.amooz.feature_student_domain.model

data class AffiliateRewardDataEntity(
    val activityType: String?,
    val createdAt: String?,
    val id: Int?,
    val rewardAmount: Int?,
    val rewardType: String?
)
