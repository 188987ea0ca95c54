/*
 * Immutable achievement model holding per-tier counts in tier_counts plus nested description and
 * thumbnail entities.
 */
package valsalio.amooz.feature_student_domain.model

data class AchievementsEntity(
    val description: DescriptionEntity,
    val id: Int,
    val parameter: String,
    val slug: String,
    val thumbnail: ThumbnailEntity,
    val tier_counts: List<Int>,
    val title: String
)
