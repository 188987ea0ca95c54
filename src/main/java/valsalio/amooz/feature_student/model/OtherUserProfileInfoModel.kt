/*
 * Groups everything shown on another user's profile into one immutable value.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Every field is nullable with no default, so callers must pass each one, even if only as null.
 */
data class OtherUserProfileInfoModel(
    val profileData: ProfileModel?,
    val attributes: Map<String, Any?>?,
    val relationship_status: RelationshipStatusModel?,
    val achievements: ImmutableList<AchievementsModel>?,
    val xp_summaries: ImmutableList<XpSummaryModel>?,
    val achievement_rewards: ImmutableList<AchievementRewardModel>?,
)
