/*
 * Builds the other-user profile UI model by delegating each part to its own mapper.
 */
package valsalio.amooz.feature_student.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.feature_student.model.OtherUserProfileInfoModel
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity

/**
 * In each list, null elements are dropped before mapping. A null list stays null, and a non-null
 * list becomes an immutable list.
 */
fun OtherUserProfileInfoEntity.toOtherUserProfileInfoModel() = OtherUserProfileInfoModel(
    profileData = profileData?.toProfileModel(),
    attributes = attributes,
    relationship_status = relationship_status?.toRelationshipStatusModel(),
    achievements = achievements?.filterNotNull()?.toAchievementsModel()?.toImmutableList(),
    xp_summaries = xp_summaries?.filterNotNull()?.toXpSummaryModel()?.toImmutableList(),
    achievement_rewards = achievement_rewards?.filterNotNull()?.toAchievementRewardModel()?.toImmutableList(),
)
