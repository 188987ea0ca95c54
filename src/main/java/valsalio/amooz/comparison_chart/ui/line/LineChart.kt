/*
 * Draws one or more line series overlaid on a single Compose Canvas with shared axes. Each series
 * is laid out with the LineChartUtils area helpers and then drawn in a fixed order: the y-axis
 * line, then the y labels and horizontal dividers (first series only), the series line, its fill,
 * its points, and finally the x-axis line and x labels (x labels for the first series only). One
 * Animatable, restarted whenever the data list changes, supplies the progress value that the line,
 * fill and point drawing all read. Line drawers, point drawers and point strategies are picked per
 * series by index, with fallbacks when those lists are shorter than the data.
 */
package valsalio.amooz.comparison_chart.ui.line

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateDividerLinePath
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateDrawableArea
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateFillPath
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateHorizontalDividersDrawableArea
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateLinePath
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculatePointLocation
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateSelectedPointLocation
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateXAxisDrawableArea
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateXAxisLabelsDrawableArea
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.calculateYAxisDrawableArea
import valsalio.amooz.comparison_chart.ui.line.LineChartUtils.withProgress
import valsalio.amooz.comparison_chart.ui.line.animation.simpleChartAnimation
import valsalio.amooz.comparison_chart.ui.line.renderer.line.LineDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.line.LineShader
import valsalio.amooz.comparison_chart.ui.line.renderer.line.NoLineShader
import valsalio.amooz.comparison_chart.ui.line.renderer.line.SolidLineDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.point.FilledCircularPointDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.point.PointDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.xaxis.SimpleXAxisDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.xaxis.XAxisDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.yaxis.SimpleYAxisDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.yaxis.YAxisDrawer
import valsalio.amooz.comparison_chart.util.LinePointStrategy
import valsalio.amooz.comparison_chart.util.LinePointStrategy.LastPointStrategy
import valsalio.amooz.comparison_chart.util.LinePointStrategy.NoPointStrategy
import valsalio.amooz.comparison_chart.util.LinePointStrategy.PointStrategy
import valsalio.amooz.comparison_chart.util.LinePointStrategy.SelectedPointStrategy

/**
 * The single lineDrawer draws only the horizontal divider lines, while lineDrawers draws the
 * series, and lineColor feeds only lineDrawer's default. lineDrawers and pointDrawers must not be
 * empty, because an index past their end falls back to last(), which throws on an empty list.
 */
@Composable
fun LineChart(
    lineChartData: List<LineChartData>,
    modifier: Modifier = Modifier,
    animateChartLines: Boolean = true,
    animation: AnimationSpec<Float> = simpleChartAnimation(),
    pointDrawers: List<PointDrawer> = listOf(FilledCircularPointDrawer()),
    pointStrategies: List<LinePointStrategy> = listOf(PointStrategy),
    lineDrawers: List<LineDrawer> = listOf(SolidLineDrawer()),
    lineColor: Color,
    lineDrawer: LineDrawer = SolidLineDrawer(1.dp, lineColor),
    shader: LineShader = NoLineShader,
    xAxisDrawer: XAxisDrawer = SimpleXAxisDrawer(),
    yAxisDrawer: YAxisDrawer = SimpleYAxisDrawer(),
    horizontalOffset: Float = 0f,
) {
    // check throws IllegalStateException, so an offset such as 30f fails composition instead of
    // being clamped.
    check(horizontalOffset in 0f..25f) {
        "Horizontal offset is the % offset from sides, and should be between 0%-25%"
    }
    // Keyed on the data list, so a new list (by equality) creates a fresh Animatable at 0, and the
    // same key on LaunchedEffect restarts the animation. Changing animateChartLines alone does not
    // rerun the effect.
    val transitionAnimation = remember(lineChartData) { Animatable(0f) }
    LaunchedEffect(lineChartData) {
        if (!animateChartLines) {
            transitionAnimation.snapTo(1f)
        } else {
            // Snapping to 0 first makes each data change replay the animation from the start.
            transitionAnimation.snapTo(0f)
            transitionAnimation.animateTo(
                1f,
                animation,
            )
        }
    }
    // transitionAnimation.value is read inside this draw block, so the Canvas redraws on each
    // animation frame without recomposing.
    Canvas(modifier) {
        // Series are drawn in list order, so later series paint over earlier ones, and the axis
        // lines are drawn once per series.
        lineChartData.forEachIndexed { index, data ->
            val canvas = drawContext.canvas

            val xAxisHeight = xAxisDrawer.requiredHeight(this)
            // The label width is measured from this series' own point labels, so each series can
            // get its own y-axis area and hence its own drawable area.
            val axisLabelsWidth = yAxisDrawer.calculateAxisLabelsWidth(
                drawScope = this,
                labels = data.points.map { it.label }
            )

            val yAxisDrawableArea = calculateYAxisDrawableArea(
                drawScope = this,
                xAxisHeight = xAxisHeight,
                yAxisLabelsWidth = axisLabelsWidth,
                canvasSize = size
            )

            // The x-axis area starts where the y-axis area ends horizontally.
            val xAxisDrawableArea = calculateXAxisDrawableArea(
                axisLabelsWidth = yAxisDrawableArea.width,
                xAxisHeight = xAxisDrawer.requiredHeight(this),
                canvasSize = size
            )
            val xAxisLabelDrawableArea = calculateXAxisLabelsDrawableArea(
                xAxisDrawable = xAxisDrawableArea,
                horizontalOffset = horizontalOffset
            )

            val horizontalDividersDrawableArea = calculateHorizontalDividersDrawableArea(
                yAxisDrawableArea,
                canvasSize = size
            )

            // horizontalOffset is a percentage of the width and is applied to both the plotting
            // area and the x-axis label area.
            val drawableArea = calculateDrawableArea(
                xAxisDrawableArea = xAxisDrawableArea,
                yAxisDrawableArea = yAxisDrawableArea,
                canvasSize = size,
                horizontalOffset = horizontalOffset
            )

            yAxisDrawer.drawAxisLine(this, canvas, yAxisDrawableArea)
            // Only the first series draws y labels, scaled by its own min and max, and the values
            // returned here place the dividers below. Later series get an empty list because they
            // draw no dividers.
            val axisLabels = if (index == 0) {
                yAxisDrawer.drawAxisLabels(
                    this,
                    canvas,
                    yAxisDrawableArea,
                    data.minYValue,
                    data.maxYValue
                )
            } else {
                emptyList()
            }

            if (index == 0) {
                lineDrawer.drawLine(
                    drawScope = this,
                    canvas = canvas,
                    lineLocation = calculateDividerLinePath(
                        hDividerDrawableArea = horizontalDividersDrawableArea,
                        axisValues = axisLabels
                    )
                )
            }

            //drawing the line part
            val lineDr = if (index < lineDrawers.size) lineDrawers[index] else lineDrawers.last()
            // A series past the end of lineDrawers reuses the last drawer. For example, three
            // series with two drawers draw the third series with the second drawer.
            lineDr.drawLine(
                drawScope = this,
                canvas = canvas,
                lineLocation = calculateLinePath(
                    drawableArea = drawableArea,
                    lineChartData = data,
                    progress = transitionAnimation.value
                )
            )

            // The fill is painted after the line, so where the two overlap the fill lies on top.
            shader.fillLine(
                drawScope = this,
                canvas = canvas,
                drawPath = calculateFillPath(
                    drawableArea = drawableArea,
                    lineChartData = data,
                    progress = transitionAnimation.value
                )
            )

            //draw the drawer part
            val pDrawer = if (index < pointDrawers.size) pointDrawers[index] else pointDrawers.last()
            // Unlike the drawers, an empty or short strategy list falls back to PointStrategy,
            // which draws every point.
            val pStrategy = if (index in 0..<pointStrategies.size) pointStrategies[index] else PointStrategy

            // Each point's drawing runs inside withProgress with the current animation value, the
            // same value the line and fill paths use.
            data.points.forEachIndexed { pointIndex, point ->
                withProgress(
                    index = pointIndex,
                    lineChartData = data,
                    progress = transitionAnimation.value
                ) {
                    // The object cases match by equality, while SelectedPointStrategy matches by
                    // type, which also smart-casts pStrategy so its xValue and yValue can be read.
                    when (pStrategy) {
                        NoPointStrategy -> { }
                        LastPointStrategy -> {
                            // Only the final point is drawn, for example index 4 of five points.
                            if (pointIndex == data.points.size - 1) {
                                pDrawer.drawPoint(
                                    drawScope = this,
                                    canvas = canvas,
                                    pointLocation = calculatePointLocation(
                                        drawableArea = drawableArea,
                                        lineChartData = data,
                                        point = point,
                                        index = pointIndex
                                    )
                                )
                            }
                        }

                        PointStrategy -> {
                            pDrawer.drawPoint(
                                drawScope = this,
                                canvas = canvas,
                                pointLocation = calculatePointLocation(
                                    drawableArea = drawableArea,
                                    lineChartData = data,
                                    point = point,
                                    index = pointIndex
                                )
                            )
                        }

                        is SelectedPointStrategy -> {
                            // Local helpers that solve y = m*x + l for x or for y.
                            fun calculateLX(l1: Float, m: Float, y: Float): Float { return (y - l1) / m }
                            fun calculateLY(m: Float, l: Float, x: Float): Float { return m * x + l }

                            var y: Float? = pStrategy.yValue
                            // xValue is measured in point-index units, since each point sits at x
                            // equal to its index. A value of 2.5 means halfway between the third
                            // and fourth points.
                            var x: Float? = pStrategy.xValue

                            val y1 = point.value
                            // The comparison point is the next point by index, placed one step to
                            // the right. For the last point it falls back to the point itself,
                            // giving y2 == y1.
                            val nextPoint = data.points.getOrNull(pointIndex + 1) ?: point
                            val x1 = pointIndex.toFloat()
                            val x2 = x1 + 1

                            // x1, y1   --   x2, y2  |  is x?
                            //                 x,y   |  gets y?
                            // y1  =  l1 + m * x1           y = m*x + l1       x = (y - l1) / m
                            // y2  =  l2 + m * x2           ⁞                  ⁞
                            // y1 - y2  =  m * (x1 - x2)    y - y1 =  m * (x - x1)           x = (y - y1) / m + x1
                            // y1 - y2 =  m * (x1 - x2) => m = (y1 - y2 ) / (x1 - x2)
                            // l1 = y1 - m* x1

                            val y2 = nextPoint.value
                            // This is the slope of the segment from (x1, y1) to (x2, y2). For
                            // example, a point at index 2 with value 10 and a next value of 14
                            // gives m = 4 and l1 = 10 - 8 = 2. A yValue of 12 then gives x = (12 -
                            // 2) / 4 = 2.5, which lies inside 2..3, so it is drawn.
                            val m: Float = (y2 - y1) / (x2 - x1)
                            val l1 = y1 - m * x1
                            // With neither coordinate given there is nothing to place, so this
                            // point is skipped.
                            if ((x == null) && (y == null)) return@withProgress

                            if (y == null) {
                                // requireNotNull cannot fail here because the both-null case has
                                // already returned.
                                y = calculateLY(m, l1, x = requireNotNull(x))
                            }
                            // When both values are set, neither is recalculated, and the given
                            // pair is drawn as is if it falls inside this segment's box. When only
                            // yValue is set on a flat segment, such as the last point where y2 ==
                            // y1, m is 0 and the division yields NaN or infinity, which fails the
                            // range check so nothing is drawn.
                            if (x == null) {
                                x = calculateLX(l1, m, y = y)
                            }

                            val xRange = x1..x2
                            val yRange = minOf(y1, y2)..maxOf(y1, y2)

                            // Each point checks only its own segment, from its index to the next
                            // one. An x exactly on an index, such as 3.0, lies in both 2..3 and
                            // 3..4, so it is drawn from both neighbours. For the last point the
                            // segment runs one step past the data, so an xValue between the last
                            // index and one beyond it is drawn at the last point's value.
                            if (y !in yRange || x !in xRange) return@withProgress

                            // The copied point keeps its label but carries the solved y, and the
                            // fractional x is passed separately for placement.
                            pDrawer.drawPoint(
                                drawScope = this,
                                canvas = canvas,
                                pointLocation = calculateSelectedPointLocation(
                                    drawableArea = drawableArea,
                                    lineChartData = data,
                                    point = point.copy(value = y),
                                    x
                                )
                            )
                        }
                    }

                }
            }
            // The x-axis line is drawn after this series' points, so it lies above them.
            xAxisDrawer.drawAxisLine(
                drawScope = this,
                canvas = canvas,
                xAxisDrawableArea
            )
            // The x labels come only from the first series' point labels, so the other series'
            // labels are never drawn.
            if (index == 0) {
                xAxisDrawer.drawAxisLabels(
                    drawScope = this,
                    canvas = canvas,
                    xAxisLabelDrawableArea,
                    labels = data.points.map { it.label }
                )
            }
        }
    }
}
