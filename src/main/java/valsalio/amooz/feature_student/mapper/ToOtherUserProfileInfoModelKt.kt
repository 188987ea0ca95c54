package valsalio.amooz.feature_student.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.feature_student.model.OtherUserProfileInfoModel
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity

/**
 * Each nested list stays null when the entity lacks it; only lists that are present get mapped and
 * made immutable.
 */
fun OtherUserProfileInfoEntity.toOtherUserProfileInfoModel() = OtherUserProfileInfoModel(
    profileData = profileData?.toProfileModel(),
    attributes = attributes,
    relationshipStatus = relationship_status?.toRelationshipStatusModel(),
    achievements = achievements?.toAchievementsModel()?.toImmutableList(),
    xpSummaries = xp_summaries?.toXpSummaryModel()?.toImmutableList(),
    achievementRewards = achievement_rewards?.toAchievementRewardModel()?.toImmutableList(),
)
