/*
 * Counts whole days from startDate to endDate, reading only the first ten characters of each as
 * yyyy-MM-dd; null arguments, short strings and unparseable text yield null.
 */
@file:JvmName("GetDaysBetweenTwoDatesKt")

package valsalio.amooz.common_domain.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

fun getDaysBetweenTwoDates(
    startDate: String?,
    endDate  : String?,
): Int? {
    if (startDate == null || endDate == null) return null

    return try {
        val fmt   = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val start = LocalDate.parse(startDate.substring(0, 10), fmt)
        val end   = LocalDate.parse(endDate.substring(0, 10),   fmt)

        // Negative when endDate precedes startDate.
        ChronoUnit.DAYS.between(start, end).toInt()
    } catch (e: Exception) {
        null
    }
}
