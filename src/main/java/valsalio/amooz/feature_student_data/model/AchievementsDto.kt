/*
 * Describes an achievement with its description, thumbnail, parameter and per-tier counts, all
 * declared non-null.
 */
package valsalio.amooz.feature_student_data.model

data class AchievementsDto(
    val description: DescriptionDto,
    val id: Int,
    val parameter: String,
    val slug: String,
    val thumbnail: ThumbnailDto,
    val tier_counts: List<Int>,
    val title: String
)
