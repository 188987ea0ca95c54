/*
 * Maps daily goal DTOs to domain entities, renaming daily_goal_xp to dailyGoalXp.
 */
package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_domain.model.DailyGoalEntity

/**
 * Keeps the order and size of the list, and an empty list gives an empty list.
 */
fun List<DailyGoalDto>.toDailyGoalEntity(): List<DailyGoalEntity> {
    return map { it.toDailyGoalEntity() }
}

fun DailyGoalDto.toDailyGoalEntity(): DailyGoalEntity {
    return DailyGoalEntity(
        dailyGoalXp = daily_goal_xp,
        slug = slug,
        title = title
    )
}
