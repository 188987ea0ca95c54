/*
 * Holds one achievement reward record; every field except id is nullable, so absent values arrive
 * as null.
 */
package valsalio.amooz.feature_student_data.model

data class AchievementRewardDto(
    val id: Int,
    val achievement_slug: String?,
    val activity_type: String?,
    val created_at: String?,
    val reward_amount: Int?,
    val reward_type: String?,
    val tier_index: Int?
)
