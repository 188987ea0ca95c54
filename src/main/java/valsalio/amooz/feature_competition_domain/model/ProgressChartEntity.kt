/*
 * Pairs a date string with an integer points value, both null by default.
 */
package valsalio.amooz.feature_competition_domain.model

data class ProgressChartEntity(
    val date: String? = null,
    val points: Int? = null
)
