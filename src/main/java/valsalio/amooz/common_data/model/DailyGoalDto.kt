/*
 * Holds one daily goal: its XP target, slug and title.
 */
package valsalio.amooz.common_data.model

data class DailyGoalDto(
    val daily_goal_xp: Int,
    val slug: String,
    val title: String,
)
