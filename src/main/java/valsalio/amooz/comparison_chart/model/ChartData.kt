/*
 * Pairs one float value with the text label shown for it.
 */
package valsalio.amooz.comparison_chart.model

data class ChartData(val value: Float, val label: String)
