/*
 * Describes one day as a date string plus numeric year, month, day and weekday.
 */
package valsalio.amooz.feature_student.model

data class Analyzed7DayModel(
    var date: String,
    var year: Int,
    var month: Int,
    var day: Int,
    var dayOfWeek: Int
)
