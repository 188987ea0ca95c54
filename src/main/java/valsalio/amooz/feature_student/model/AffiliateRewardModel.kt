/*
 * Pairs an optional reward data payload with an optional numeric id.
 */
package valsalio.amooz.feature_student.model

data class AffiliateRewardModel(
    val data: AffiliateRewardDataModel?,
    val id: Int?
)
