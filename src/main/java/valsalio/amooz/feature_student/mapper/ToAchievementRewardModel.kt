/*
 * Converts achievement rewards in both directions between AchievementRewardEntity and
 * AchievementRewardModel by copying the same seven snake_case fields. Each list function maps
 * element by element through its single-item counterpart, so a round trip gives back objects with
 * equal field values.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.AchievementRewardModel
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity

fun List<AchievementRewardEntity>.toAchievementRewardModel(): List<AchievementRewardModel> {
    return this.map { entity ->
        entity.toAchievementRewardModel()
    }
}
fun AchievementRewardEntity.toAchievementRewardModel(): AchievementRewardModel {
    return AchievementRewardModel(
        achievement_slug = achievement_slug,
        activity_type = activity_type,
        created_at = created_at,
        id = id,
        reward_amount = reward_amount,
        reward_type = reward_type,
        tier_index = tier_index,
    )
}

/**
 * Mirrors the entity-to-model list mapper above; order and size are kept, and an empty list maps
 * to an empty list.
 */
fun List<AchievementRewardModel>.toAchievementRewardEntity(): List<AchievementRewardEntity> {
    return this.map { model ->
        model.toAchievementRewardEntity()
    }
}
fun AchievementRewardModel.toAchievementRewardEntity(): AchievementRewardEntity {
    return AchievementRewardEntity(
        achievement_slug = achievement_slug,
        activity_type = activity_type,
        created_at = created_at,
        id = id,
        reward_amount = reward_amount,
        reward_type = reward_type,
        tier_index = tier_index,
    )
}
