/*
 * Immutable value pairing a numeric current time with a timezone string.
 */
package valsalio.amooz.common_domain.model

data class CurrentTimeItem(
    val currentTime: Long,
    val timezone: String
)
