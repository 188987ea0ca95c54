/*
 * Pairs an hour and a minute as Longs, with no range checks.
 */
package valsalio.amooz.common_domain.model

data class TimeModel(
    val hour: Long,
    val minute: Long
)
