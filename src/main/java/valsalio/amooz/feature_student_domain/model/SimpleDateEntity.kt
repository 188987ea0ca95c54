package valsalio.amooz.feature_student_domain.model

/**
 * A model to hold simple, calendar-friendly date data.
 */
data class SimpleDateEntity(
    val timeInMillis: Long,
    val year: Int,
    val month: Int,
    val day: Int,
    val dayPercent: Float,
    val gained_xp: Int,
    val daily_goal_xp: Int,
    var isFrozen: Boolean = false
)
