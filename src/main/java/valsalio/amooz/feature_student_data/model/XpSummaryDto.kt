/*
 * Pairs a date string with gained and goal XP; frozen is nullable.
 */
package valsalio.amooz.feature_student_data.model

data class XpSummaryDto(
    val date: String,
    val gained_xp: Int,
    val frozen: Boolean?,
    val daily_goal_xp: Int
)
