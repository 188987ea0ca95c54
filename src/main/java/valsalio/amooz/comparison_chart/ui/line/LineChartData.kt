package valsalio.amooz.comparison_chart.ui.line

/**
 * One line of a LineChart: its [points] spread evenly over [xSlots] places along the x axis (by
 * default one per point), drawn between [minYValue] (bottom) and [maxYValue] (top).
 */
data class LineChartData(
    val points: List<Point>,
    val minYValue: Float = points.minOfOrNull { it.value } ?: 0f,
    val maxYValue: Float = points.maxOfOrNull { it.value } ?: 0f,
    val xSlots: Int = points.size,
) {
    data class Point(val value: Float, val label: String)

    /** Height of the value range; a flat range counts as 1 so points still have a place. */
    internal val yRange: Float
        get() = (maxYValue - minYValue).takeIf { it > 0f } ?: 1f
}
