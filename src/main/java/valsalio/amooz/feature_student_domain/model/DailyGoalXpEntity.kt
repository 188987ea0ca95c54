/*
 * Plain data holder for a dated goal record: target XP, gained XP and a frozen flag.
 */
package valsalio.amooz.feature_student_domain.model

data class DailyGoalXpEntity (
    val daily_goal_xp: Int,
    val date: String,
    val frozen: Boolean,
    val gained_xp: Int,
)
