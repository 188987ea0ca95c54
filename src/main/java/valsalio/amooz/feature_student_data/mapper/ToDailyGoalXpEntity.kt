/*
 * Converts synced experience records into daily goal XP entities, copying date, goal, gained XP
 * and frozen flag one to one.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity

fun List<SyncExperience>.toDailyGoalXpEntity() = map {
    DailyGoalXpEntity(
        daily_goal_xp = it.daily_goal_xp,
        date = it.date,
        frozen = it.frozen,
        gained_xp = it.gained_xp
    )
}
