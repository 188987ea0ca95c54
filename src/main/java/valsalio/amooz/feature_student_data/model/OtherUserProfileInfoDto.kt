/*
 * Groups another user's profile with attributes, relationship status, achievements, XP summaries
 * and achievement rewards.
 */
package valsalio.amooz.feature_student_data.model

data class OtherUserProfileInfoDto(
    val profileData: ProfileDto?,
    val attributes: Map<String, Any?>?,
    val relationship_status: RelationshipStatusDto?,
    val achievements: List<AchievementsDto>?,
    val xp_summaries: List<XpSummaryDto>?,
    val achievement_rewards: List<AchievementRewardDto>?,
)
