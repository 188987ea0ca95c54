/*
 * Immutable record of one reward, keyed to an achievement slug and a tier index.
 */
package valsalio.amooz.feature_student.model

data class AchievementRewardModel(
    val achievement_slug: String,
    val activity_type: String,
    val created_at: String,
    val id: Int,
    val reward_amount: Int,
    val reward_type: String,
    val tier_index: Int
)
