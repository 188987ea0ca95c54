/*
 * Immutable achievement definition holding nested description and thumbnail objects and an
 * immutable list of integer tier counts.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList

data class AchievementsModel(
    val description: DescriptionModel,
    val id: Int,
    val parameter: String,
    val slug: String,
    val thumbnail: ThumbnailModel,
    val tier_counts: ImmutableList<Int>,
    val title: String
)
