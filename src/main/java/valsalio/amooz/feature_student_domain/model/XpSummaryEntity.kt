/*
 * Holds one date's XP record: XP gained, the daily goal, and a nullable frozen flag.
 */
package valsalio.amooz.feature_student_domain.model

data class XpSummaryEntity(
    val date: String,
    val gained_xp: Int,
    val frozen: Boolean?,
    val daily_goal_xp: Int
)
