/*
 * Declares three period buckets; nothing here places a time in one.
 */
package valsalio.amooz.common_domain.model

enum class TimeRanges {
    TODAY, RECENT_WEEK, OLDER
}
