/*
 * Turns domain AchievementEntity items into AchievementItemModel objects by copying every field
 * unchanged, with the list version handing each element to the single-item version.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.AchievementItemModel
import valsalio.amooz.feature_student_domain.model.AchievementItemEntity

/**
 * Keeps the input order and size, so an empty list yields an empty list.
 */
fun List<AchievementItemEntity>.toAchievementItemModel(): List<AchievementItemModel> {
    return this.map { entity ->
        entity.toAchievementItemModel()
    }
}
fun AchievementItemEntity.toAchievementItemModel(): AchievementItemModel {
    return AchievementItemModel(
        id = id,
        title = title,
        description = description,
        parameter = parameter,
        thumbnail = thumbnail,
        tierCount = tierCount,
        achieved = achieved,
        level = level,
        slug = slug,
        rewardIds = rewardIds
    )
}
