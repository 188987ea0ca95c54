/*
 * One calendar day's date, completion fraction, goal and mutable frozen flag.
 */
package valsalio.amooz.calender.model

data class SimpleDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val dayPercent: Float,
    val goal: Int = 0,
    var isFrozen: Boolean = false,
)
