/*
 * Mutable day record holding a date string and its numeric year, month, day and weekday.
 */
package valsalio.amooz.feature_student_domain.model

data class Analyzed7DayEntity(
    var date: String,
    var year: Int,
    var month: Int,
    var day: Int,
    var dayOfWeek: Int,
)
