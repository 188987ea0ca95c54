package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.OtherUserProfileInfoDto
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity

/**
 * Each nested section is mapped only when present. A missing one gives null, not a default.
 * Attributes pass through unconverted.
 */
fun OtherUserProfileInfoDto.toOtherUserProfileInfoEntity(): OtherUserProfileInfoEntity {
    return OtherUserProfileInfoEntity(
        profile = profileData?.toProfileEntity(),
        attributes = attributes,
        relationshipStatus = relationship_status?.toRelationshipStatusEntity(),
        achievements = achievements?.toAchievementsEntity(),
        xpSummary = xp_summaries?.toXpSummaryEntity(),
        achievementRewards = achievement_rewards?.toAchievementRewardEntity()
    )
}
