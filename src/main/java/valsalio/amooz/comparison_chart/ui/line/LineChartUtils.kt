package valsalio.amooz.comparison_chart.ui.line

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The geometry of a LineChart. The canvas is split into the y axis labels (left column), the x
 * axis (bottom row) and the plot above the x axis and right of the y axis; horizontalOffset is a
 * percentage of the x axis width kept free at both ends of the plot.
 */
object LineChartUtils {

    fun calculateYAxisDrawableArea(
        drawScope: DrawScope,
        xAxisHeight: Float,
        yAxisLabelsWidth: Float,
        canvasSize: Size,
    ): Rect = Rect(left = 0f, top = 0f, right = yAxisLabelsWidth, bottom = canvasSize.height - xAxisHeight)

    fun calculateXAxisDrawableArea(axisLabelsWidth: Float, xAxisHeight: Float, canvasSize: Size): Rect =
        Rect(left = axisLabelsWidth, top = canvasSize.height - xAxisHeight, right = canvasSize.width, bottom = canvasSize.height)

    fun calculateXAxisLabelsDrawableArea(xAxisDrawable: Rect, horizontalOffset: Float): Rect {
        val offset = xAxisDrawable.width * horizontalOffset / 100f
        return Rect(xAxisDrawable.left + offset, xAxisDrawable.top, xAxisDrawable.right - offset, xAxisDrawable.bottom)
    }

    /** The horizontal dividers run from the y axis labels to the right edge. */
    fun calculateHorizontalDividersDrawableArea(yAxisDrawableArea: Rect, canvasSize: Size): Rect =
        Rect(yAxisDrawableArea.right, yAxisDrawableArea.top, canvasSize.width, yAxisDrawableArea.bottom)

    fun calculateDrawableArea(
        xAxisDrawableArea: Rect,
        yAxisDrawableArea: Rect,
        canvasSize: Size,
        horizontalOffset: Float,
    ): Rect {
        val offset = xAxisDrawableArea.width * horizontalOffset / 100f
        return Rect(
            left = yAxisDrawableArea.right + offset,
            top = 0f,
            right = canvasSize.width - offset,
            bottom = xAxisDrawableArea.top,
        )
    }

    /** One horizontal line across [hDividerDrawableArea] at each y in [axisValues]. */
    fun calculateDividerLinePath(hDividerDrawableArea: Rect, axisValues: List<Float>): Path = Path().apply {
        axisValues.forEach { y ->
            moveTo(hDividerDrawableArea.left, y)
            lineTo(hDividerDrawableArea.right, y)
        }
    }

    /** Where the point at [index] goes: spread evenly left to right, value scaled bottom to top. */
    fun calculatePointLocation(
        drawableArea: Rect,
        lineChartData: LineChartData,
        point: LineChartData.Point,
        index: Int,
    ): Offset = calculateSelectedPointLocation(drawableArea, lineChartData, point, index.toFloat())

    /** As calculatePointLocation, at a fractional index [x] (between two points). */
    fun calculateSelectedPointLocation(
        drawableArea: Rect,
        lineChartData: LineChartData,
        point: LineChartData.Point,
        x: Float,
    ): Offset {
        val lastSlot = lineChartData.xSlots - 1
        val xFraction = if (lastSlot > 0) x / lastSlot else 0.5f
        val yFraction = (point.value - lineChartData.minYValue) / lineChartData.yRange
        return Offset(
            x = drawableArea.left + xFraction * drawableArea.width,
            y = drawableArea.bottom - yFraction * drawableArea.height,
        )
    }

    /**
     * How much of the segment leading to the point at [index] is drawn at animation [progress]
     * (0 to 1): the line reaches the last point at progress 1. Null when not reached at all.
     */
    internal fun segmentProgress(index: Int, lineChartData: LineChartData, progress: Float): Float? {
        val lastIndex = lineChartData.points.size - 1
        if (lastIndex <= 0) return if (index == 0) 1f else null
        val reached = progress.coerceIn(0f, 1f) * lastIndex
        return when {
            index == 0 || index <= reached -> 1f
            index - 1 < reached -> reached - (index - 1)
            else -> null
        }
    }

    /** Runs [action] for a point the line has reached at animation [progress]. */
    fun withProgress(index: Int, lineChartData: LineChartData, progress: Float, action: () -> Unit) {
        if (segmentProgress(index, lineChartData, progress) == 1f) action()
    }

    /** The line through the points, as far as animation [progress] has drawn it. */
    fun calculateLinePath(drawableArea: Rect, lineChartData: LineChartData, progress: Float): Path = Path().apply {
        var previous: Offset? = null
        lineChartData.points.forEachIndexed { index, point ->
            val part = segmentProgress(index, lineChartData, progress) ?: return@apply
            val location = calculatePointLocation(drawableArea, lineChartData, point, index)
            val from = previous
            if (from == null) {
                moveTo(location.x, location.y)
            } else {
                lineTo(from.x + (location.x - from.x) * part, from.y + (location.y - from.y) * part)
            }
            previous = location
        }
    }

    /** The area under the drawn part of the line, down to the bottom of [drawableArea]. */
    fun calculateFillPath(drawableArea: Rect, lineChartData: LineChartData, progress: Float): Path = Path().apply {
        val line = calculateLinePath(drawableArea, lineChartData, progress)
        val bounds = line.getBounds()
        if (lineChartData.points.isEmpty()) return@apply
        addPath(line)
        lineTo(bounds.right, drawableArea.bottom)
        lineTo(bounds.left, drawableArea.bottom)
        close()
    }
}
