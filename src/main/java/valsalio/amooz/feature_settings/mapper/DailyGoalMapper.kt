/*
 * Maps daily goal entities to immutable UI items, each sharing the one description passed in.
 */
package valsalio.amooz.feature_settings.mapper

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common_domain.model.DailyGoalEntity
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel

internal fun List<DailyGoalEntity>.toDailyGoalItemModel(
    description: String
): ImmutableList<DailyGoalItemModel> =
    mapToImmutable {
        // Null titles become empty strings; the XP value is rendered as text, so 20 becomes "20".
        DailyGoalItemModel(
            title = it.title.orEmpty(),
            dailyGoalXp = it.dailyGoalXp.toString(),
            slug = it.slug,
            description = description
        )
    }
