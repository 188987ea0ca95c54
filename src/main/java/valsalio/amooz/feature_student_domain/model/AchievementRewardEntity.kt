/*
 * Holds one achievement reward record with snake_case fields for slug, tier index, reward type and
 * amount.
 */
package valsalio.amooz.feature_student_domain.model

data class AchievementRewardEntity(
    val achievement_slug: String,
    val activity_type: String,
    val created_at: String,
    val id: Int,
    val reward_amount: Int,
    val reward_type: String,
    val tier_index: Int,
)
