/*
 * Maps achievement DTOs into domain entities; the list mapper builds each AchievementsEntity and
 * hands the nested thumbnail and description objects to two private converters.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.AchievementsDto
import valsalio.amooz.feature_student_data.model.DescriptionDto
import valsalio.amooz.feature_student_data.model.ThumbnailDto
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.DescriptionEntity
import valsalio.amooz.feature_student_domain.model.ThumbnailEntity

/**
 * Scalar fields, including tier_counts, are copied unchanged; only thumbnail and description are
 * converted.
 */
fun List<AchievementsDto>.toAchievementsEntity() = map {
    AchievementsEntity(
        description = it.description.toDescriptionEntity(),
        id = it.id,
        parameter = it.parameter,
        slug = it.slug,
        thumbnail = it.thumbnail.toThumbnailEntity(),
        tier_counts = it.tier_counts,
        title = it.title,
    )
}

/**
 * Copies the three thumbnail variants one to one.
 */
private fun ThumbnailDto.toThumbnailEntity(): ThumbnailEntity {
    return ThumbnailEntity(
        announcement = announcement, completed = completed, ongoing = ongoing
    )
}

/**
 * Copies the four description fields, including neutral, which the thumbnail lacks.
 */
private fun DescriptionDto.toDescriptionEntity(): DescriptionEntity {
    return DescriptionEntity(
        announcement = announcement,
        completed = completed,
        neutral = neutral,
        ongoing = ongoing
    )
}
