/*
 * Holds one day's XP goal, the XP gained so far, and whether that day is frozen.
 */
package valsalio.amooz.feature_student.model

data class DailyGoalXpModel(
    val daily_goal_xp: Int,
    val date: String,
    val frozen: Boolean,
    val gained_xp: Int,
)
