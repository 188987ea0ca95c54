/*
 * Pairs a subtitle id with its start and end times in milliseconds.
 */
package valsalio.amooz.feature_shared_domain.model

data class SubTitleTime(
    val id: Int,
    val start_time_millis: Long,
    val end_time_millis: Long
)
