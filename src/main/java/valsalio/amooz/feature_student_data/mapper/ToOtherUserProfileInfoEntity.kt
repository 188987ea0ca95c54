/*
 * Builds the domain view of another user's profile by passing each nested section to its own
 * converter.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.OtherUserProfileInfoDto
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity

/**
 * Each section is converted only when present, so a missing section stays null. Attributes are
 * passed through without conversion.
 */
fun OtherUserProfileInfoDto.toOtherUserProfileInfoEntity(): OtherUserProfileInfoEntity {
    return OtherUserProfileInfoEntity(
        profileData = profileData?.toProfileEntity(),
        attributes = attributes,
        relationship_status = relationship_status?.toRelationshipStatusEntity(),
        achievements = achievements?.toAchievementsEntity(),
        xp_summaries = xp_summaries?.toXpSummaryEntity(),
        achievement_rewards = achievement_rewards?.toAchievementRewardEntity()
    )
}
