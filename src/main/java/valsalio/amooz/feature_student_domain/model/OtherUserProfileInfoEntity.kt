/*
 * Aggregates profile data, untyped attributes, relationship status, and lists of achievements, XP
 * summaries and rewards. Each list and its elements may be null, and attribute values need
 * casting.
 */
package valsalio.amooz.feature_student_domain.model

data class OtherUserProfileInfoEntity(
    val profileData: ProfileEntity?,
    val attributes: Map<String, Any?>?,
    val relationship_status: RelationshipStatusEntity?,
    val achievements: List<AchievementsEntity?>?,
    val xp_summaries: List<XpSummaryEntity?>?,
    val achievement_rewards: List<AchievementRewardEntity?>?,
)
