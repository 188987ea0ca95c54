/*
 * Holds a date with XP values; only isFrozen is mutable, defaulting to false.
 */
package valsalio.amooz.feature_student.model

data class SimpleDateModel(
    val timeInMillis: Long,
    val year: Int,
    val month: Int,
    val day: Int,
    val dayPercent: Float,
    val gained_xp:Int,
    val daily_goal_xp:Int,
    var isFrozen: Boolean = false
)
