/*
 * Wraps optional affiliate reward data with an optional id; both may be null.
 */
package valsalio.amooz.feature_student_domain.model

data class AffiliateRewardEntity(
    val data: AffiliateRewardDataEntity?,
    val id: Int?
)
