/*
 * Maps each member of this enum onto a java.time ChronoUnit through the companion's getChronoUnit.
 */
package valsalio.amooz.common_domain.model

import java.time.temporal.ChronoUnit

enum class TimeUnit() {
    None, Second, Minute, Hour, Day, Month;
    companion object {
        fun getChronoUnit(timeUnit: TimeUnit?): ChronoUnit {
            // None and a null argument both reach the else branch, so getChronoUnit(null) returns
            // ChronoUnit.NANOS.
            return when (timeUnit) {
                Second -> ChronoUnit.SECONDS
                Minute -> ChronoUnit.MINUTES
                Hour -> ChronoUnit.HOURS
                Day -> ChronoUnit.DAYS
                Month -> ChronoUnit.MONTHS
                else -> ChronoUnit.NANOS
            }
        }
    }
}
