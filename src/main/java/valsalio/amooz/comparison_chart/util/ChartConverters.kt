package valsalio.amooz.comparison_chart.util

import androidx.compose.ui.graphics.Color
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.comparison_chart.ui.line.LineChartData
import valsalio.amooz.comparison_chart.ui.line.renderer.line.LineDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.line.SolidLineDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.point.FilledCircularPointDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.point.PointDrawer

/** A value below zero (-1) marks an entry that has no value yet. */
private fun ChartData.hasValue() = value >= 0f

/**
 * One line per series, all on one scale (from 0, or the lowest value if below, to the highest) and
 * on one x axis (the longest series' length), so lines can be compared. A series ends at its last
 * entry with a value; entries without a value after it are not drawn.
 */
fun List<List<ChartData>>.convertToLineChartData(): List<LineChartData> {
    val values = flatten().filter { it.hasValue() }.map { it.value }
    val min = minOf(0f, values.minOrNull() ?: 0f)
    val max = values.maxOrNull() ?: 0f
    val slots = maxOfOrNull { it.size } ?: 0
    return map { series ->
        val drawn = series.take(series.indexOfLast { it.hasValue() } + 1)
        LineChartData(
            points = drawn.map { LineChartData.Point(it.value, it.label) },
            minYValue = min,
            maxYValue = max,
            xSlots = slots,
        )
    }
}

/** One filled circle drawer per line color. */
fun List<Color>.convertToCircularPointDrawer(): List<PointDrawer> = map { FilledCircularPointDrawer(color = it) }

/** One solid line drawer per line color. */
fun List<Color>.convertToSolidLineDrawer(): List<LineDrawer> = map { SolidLineDrawer(color = it) }
