/*
 * Parses timestamp strings into Date and converts a Date into a Jalali calendar date.
 */
package valsalio.amooz.common.util.function

import ir.huri.jcal.JalaliCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

fun dateFrom(dateStr: String?): Date? = try {
    // The pattern has no zone, so the text is read in the device's default time zone. Null or
    // mismatched input throws, which is logged and turned into null.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(dateStr)
} catch (e: Exception) {
    e.log(e, tag = "DATE FORMATTER TAG", message = e.message, logType = LogType.Error)
    null
}

fun Date.toJalali(): JalaliCalendar {
    val calendar = Calendar.getInstance()
    calendar.time = this

    return JalaliCalendar().apply {
        // Only year, month and day are copied, so the time of day is dropped. Calendar.MONTH is
        // zero-based, which is what GregorianCalendar's constructor expects.
        fromGregorian(
            GregorianCalendar(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
            )
        )
    }
}
