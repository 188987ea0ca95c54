/*
 * Pairs a day label with an optional Int icon that defaults to null.
 */
package valsalio.amooz.feature_student.model

data class WeeklyCalendarItem(
    val day: String,
    val icon: Int? = null
)
