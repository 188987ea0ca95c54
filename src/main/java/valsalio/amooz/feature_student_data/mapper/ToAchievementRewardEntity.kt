/*
 * Converts achievement reward DTOs into domain entities, replacing nullable fields with defaults.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.AchievementRewardDto
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity

fun List<AchievementRewardDto>.toAchievementRewardEntity() = map { it.toAchievementRewardEntity() }

/**
 * Null strings become "" and a null reward_amount or tier_index becomes 0; id is copied as is.
 */
fun AchievementRewardDto.toAchievementRewardEntity() = AchievementRewardEntity(
    achievement_slug = achievement_slug.orEmpty(),
    activity_type = activity_type.orEmpty(),
    created_at = created_at.orEmpty(),
    id = id,
    reward_amount = reward_amount ?: 0,
    reward_type = reward_type.orEmpty(),
    tier_index = tier_index ?: 0
)
