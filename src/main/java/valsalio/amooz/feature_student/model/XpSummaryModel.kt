/*
 * Records XP gained on one date against that day's goal; frozen may be null.
 */
package valsalio.amooz.feature_student.model

data class XpSummaryModel(
    val date: String,
    val gained_xp: Int,
    val frozen: Boolean?,
    val daily_goal_xp: Int
)
