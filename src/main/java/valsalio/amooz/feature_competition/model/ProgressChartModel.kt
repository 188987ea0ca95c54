/*
 * One chart entry pairing a date string with points; both default to null.
 */
package valsalio.amooz.feature_competition.model

data class ProgressChartModel(
    val date: String? = null,
    val points: Int? = null
)
