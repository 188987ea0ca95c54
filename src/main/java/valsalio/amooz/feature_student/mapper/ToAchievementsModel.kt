/*
 * Maps achievement definitions between AchievementsEntity and AchievementsModel, including their
 * nested description and thumbnail records. The entity-to-model direction works on whole lists,
 * converts the nested records through private helpers and copies tier_counts into an immutable
 * list. The model-to-entity direction works per item through mirror-image private helpers. A
 * description carries four state texts (announcement, completed, neutral, ongoing), while a
 * thumbnail carries only three and has no neutral.
 */
package valsalio.amooz.feature_student.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student.model.DescriptionModel
import valsalio.amooz.feature_student.model.ThumbnailModel
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.DescriptionEntity
import valsalio.amooz.feature_student_domain.model.ThumbnailEntity

/**
 * tier_counts is wrapped with toImmutableList, so the model carries a read-only list instead of
 * the entity's own list.
 */
fun List<AchievementsEntity>.toAchievementsModel(): List<AchievementsModel> {
    return this.map { entity ->
        AchievementsModel(
            description = entity.description.toDescriptionModel(),
            id = entity.id,
            parameter = entity.parameter,
            slug = entity.slug,
            thumbnail = entity.thumbnail.toThumbnailModel(),
            tier_counts = entity.tier_counts.toImmutableList(),
            title = entity.title,
        )
    }
}
private fun ThumbnailEntity.toThumbnailModel() : ThumbnailModel {
    return ThumbnailModel(
        announcement = this.announcement,
        completed = this.completed,
        ongoing = this.ongoing
    )
}
private fun DescriptionEntity.toDescriptionModel() : DescriptionModel {
    return DescriptionModel(
        announcement = this.announcement,
        completed = this.completed,
        neutral = this.neutral,
        ongoing = this.ongoing
    )
}
fun List<AchievementsModel>.toAchievementsEntity(): List<Unit> {
    return this.map { }
}
/**
 * tier_counts is passed back as the model's list instance without any copy or conversion.
 */
fun AchievementsModel.toAchievementsEntity(): AchievementsEntity {
    return AchievementsEntity(
        description = description.toDescriptionEntity(),
        id = id,
        parameter = parameter,
        slug = slug,
        thumbnail = thumbnail.toThumbnailEntity(),
        title = title,
        tier_counts = tier_counts
    )
}

private fun ThumbnailModel.toThumbnailEntity() : ThumbnailEntity {
    return ThumbnailEntity(
        announcement = this.announcement,
        completed = this.completed,
        ongoing = this.ongoing
    )
}
private fun DescriptionModel.toDescriptionEntity() : DescriptionEntity {
    return DescriptionEntity(
        announcement = this.announcement,
        completed = this.completed,
        neutral = this.neutral,
        ongoing = this.ongoing
    )
}
