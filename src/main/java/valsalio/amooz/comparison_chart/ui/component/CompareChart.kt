/*
 * Draws a card in Compose with a legend and a comparison line chart for several series. TrendChart
 * builds a straight reference line, puts it ahead of the caller's series, highlights the last
 * filled point, and hands everything to CompareChart. CompareChart converts the series and colors
 * into chart data and drawers, lays out legend rows above a divider, and then draws the axes and
 * LineChart. Optional bottom content goes under a second divider. Series, names and colors are
 * matched by their list index.
 */
package valsalio.amooz.comparison_chart.ui.component

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.Bidi
import kotlin.math.ceil
import kotlin.math.roundToInt
import valsalio.amooz.comparison_chart.R
import valsalio.amooz.comparison_chart.model.SampleData
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.comparison_chart.ui.line.LineChart
import valsalio.amooz.comparison_chart.ui.line.animation.simpleChartAnimation
import valsalio.amooz.comparison_chart.ui.line.renderer.xaxis.SimpleXAxisDrawer
import valsalio.amooz.comparison_chart.ui.line.renderer.yaxis.SimpleYAxisDrawer
import valsalio.amooz.comparison_chart.util.LinePointStrategy
import valsalio.amooz.comparison_chart.util.convertToCircularPointDrawer
import valsalio.amooz.comparison_chart.util.convertToLineChartData
import valsalio.amooz.comparison_chart.util.convertToSolidLineDrawer

/**
 * Compares a partly filled series against an even reference line that rises to maxValue over
 * data.size entries. The first legend row shows the reference value at the highlighted position,
 * and the second shows the caller's name and value.
 */
@Composable
fun TrendChart(
    modifier: Modifier = Modifier,
    data: List<ChartData>,
    maxValue: Float,
    name: Pair<String, Int>,
    colors: List<Color>,
    animationDuration: Int = 5000,
    yLabelCount: Int = 5,
    segmentCount: Int = 6,
    animateChartLines: Boolean = true,
    chartStyle: ChartStyle,
    chartBottomContent: (@Composable (xValue: Int, xIndex: Int) -> Unit)? = null,
) {
    // Each entry adds this much to the reference line. For example, with maxValue 1000 and 30
    // entries, step is about 33.33, so entry n sits at about 33.33 * n.
    val step = maxValue / data.size
    // The number of entries between labelled x positions. It is 5 for 30 entries and 6 segments,
    // and about 1.167 for 7 entries.
    val labelInterval = data.size.toFloat() / segmentCount

    // -1 marks entries without a value yet
    val indexToHighlight = data.indexOfLast { it.value != -1f }

    // The reference value one position past the highlighted index. With step 33.33 and last filled
    // index 9, this gives round(10 * 33.33) = 333. If no entry is filled, the index is -1 and the
    // result is 0.
    val xValue = ((indexToHighlight + 1) * step).roundToInt()

    // There is one strategy per line, in the same order as finalData, so both the reference line
    // and the caller's line mark the same x index.
    val pointStrategies = listOf(
        LinePointStrategy.SelectedPointStrategy(xValue = indexToHighlight.toFloat()),
        LinePointStrategy.SelectedPointStrategy(xValue = indexToHighlight.toFloat()),
    )
    // Rounds each segment end to the nearest whole entry, with halves going to the even neighbour.
    // For 7 entries and 6 segments this gives 1, 2, 4, 5, 6, 7, because 3.5 rounds to 4.
    val xAxisLabels =
        (1..segmentCount).map { Math.rint((it * labelInterval).toDouble()).toFloat() }

    ceil(labelInterval - 1f)

    // Reference points are numbered from 1 and rise by step each time. A point gets a visible
    // label only when its number is one of xAxisLabels, and every other point gets an empty label.
    val trendLineData =
        (1..data.size).map { day ->
            if (xAxisLabels.contains(day.toFloat())) ChartData(
                value = step * day,
                label = day.toString(),
            )
            else ChartData(value = step * day, label = "")
        }

    // The reference line must stay at index 0, because index 0 of names, colors and
    // pointStrategies belongs to it.
    val finalData = listOf(trendLineData, data)

    // The reference entry carries the computed xValue, while the caller's entry keeps the Int that
    // the caller passed in.
    val names =
        listOf(stringResource(R.string.chart_sample_name_suggest) to xValue, name.first to name.second)

    // The two-argument bottom content is wrapped into a no-argument lambda. It receives xValue and
    // the 1-based position of the highlighted entry.
    CompareChart(
        modifier = modifier,
        data = finalData,
        names = names,
        colors = colors,
        chartStyle = chartStyle,
        animateChartLines = animateChartLines,
        animationDuration = animationDuration,
        yLabelCount = yLabelCount,
        pointStrategies = pointStrategies,
        chartBottomContent = if (chartBottomContent != null) {
            { chartBottomContent(xValue, indexToHighlight + 1) }
        } else null
    )
}

/**
 * Shows each series in data as its own line. colors[i] colors series i, and when there are more
 * names than colors the last color is reused. names[i] labels series i, where second is shown
 * through toString and first is shown as the name text.
 */
@Composable
fun CompareChart(
    modifier: Modifier = Modifier,
    data: List<List<ChartData>>,
    names: List<Pair<String, Any>> = emptyList(),
    colors: List<Color>,
    chartStyle: ChartStyle,
    animateChartLines: Boolean = true,
    animationDuration: Int = 5000,
    yLabelCount: Int? = null,
    pointStrategies: List<LinePointStrategy> = listOf(
        LinePointStrategy.PointStrategy,
        LinePointStrategy.PointStrategy
    ),
    chartBottomContent: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    // This is recomputed only when data changes. The point and line drawers below are rebuilt
    // whenever colors changes.
    val convertedData = remember(data) { mutableStateOf(data.convertToLineChartData()) }
    val convertedPointColor =
        remember(colors) { mutableStateOf(colors.convertToCircularPointDrawer()) }
    val convertedLineColor =
        remember(colors) { mutableStateOf(colors.convertToSolidLineDrawer()) }

    // The test tags on this card and its inner views are what UI tests look up.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag("CHART_VIEW"),
        shape = chartStyle.shape,
        backgroundColor = chartStyle.backgroundColor,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxSize(),
        ) {
            // Legend rows are listed from the last name to the first
            names.indices.reversed().forEach { index ->
                val color = if (index >= colors.size) colors.last() else colors[index]
                // A legend row is drawn only when a series exists at this index. The 8dp spacer
                // after it is added for every name either way.
                if (data.getOrNull(index) != null)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .testTag("CHART_NAMES"), horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // This left group shows the score label followed by the pair's second
                            // value, both in the series color.
                            Text(
                                text = stringResource(R.string.compare_chart_score),
                                style = chartStyle.mainTitleStyle.copy(color = color)
                            )

                            Spacer(
                                Modifier.width(
                                    4.dp
                                )
                            )

                            Text(
                                text = names[index].second.toString(),
                                style = chartStyle.mainTitleStyle.copy(
                                    color = color,
                                    fontSize = 14.sp
                                )
                            )
                        }




                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The name takes the remaining width and is cut to one line with an
                            // ellipsis. Names that Bidi does not report as fully right-to-left use
                            // secondaryTitleStyle, while fully right-to-left names use
                            // mainTitleStyle. Both are laid out right-to-left.
                            Text(
                                text = names[index].first,
                                style =
                                    if (names[index].first.isTextRTL().not())
                                        chartStyle.secondaryTitleStyle.copy(
                                            color = color,
                                            fontSize = 14.sp,
                                            textDirection = TextDirection.Rtl
                                        )
                                    else
                                        chartStyle.mainTitleStyle
                                            .copy(
                                                color = color,
                                                fontSize = 14.sp,
                                                textDirection = TextDirection.Rtl
                                            ),
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(
                                Modifier.width(
                                    8.dp
                                )
                            )
                            // The dot at the row end is the color key that links this name to its
                            // line.
                            Spacer(
                                modifier = Modifier
                                    .size(8.dp)
                                    .background(color = color, shape = CircleShape),
                            )
                        }
                    }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The divider under the legend is drawn only when there is at least one name, so a
            // chart with no names starts straight with the 16dp gap.
            if (names.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(chartStyle.borderColor)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Axis labels use these two font files from the app assets. Text labels use the medium
            // weight, and y-axis numbers use the regular weight.
            val textTypeface =
                Typeface.createFromAsset(
                    context.assets,
                    "iransans_fanum_medium.TTF",
                )
            val numberTypeface =
                Typeface.createFromAsset(
                    context.assets,
                    "iransans_fanum.TTF",
                )

            val xAxisDrawer = SimpleXAxisDrawer(
                textSize = 12.sp,
                color = chartStyle.xAxisDrawerColor,
                typeface = textTypeface
            )
            // A null yLabelCount is passed as is, so SimpleYAxisDrawer decides the label count on
            // its own.
            val yAxisDrawer = SimpleYAxisDrawer(
                textSize = 12.sp,
                color = chartStyle.yAxisDrawerColor,
                labelCount = yLabelCount,
                typeface = numberTypeface,
            )

            // The remembered data and drawers are read through .value, and pointStrategies is used
            // in the same index order as the converted series. The chart height is fixed at 150dp.
            LineChart(
                lineChartData = convertedData.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, end = 16.dp)
                    .height(150.dp)
                    .testTag("CHART_MAIN_VIEW"),
                animateChartLines = animateChartLines,
                animation = simpleChartAnimation(animationDuration),
                pointDrawers = convertedPointColor.value,
                pointStrategies = pointStrategies,
                lineDrawers = convertedLineColor.value,
                lineColor = chartStyle.borderColor,
                xAxisDrawer = xAxisDrawer,
                yAxisDrawer = yAxisDrawer,
                horizontalOffset = 3.0f
            )

            // When bottom content is given, it is placed under a 16dp gap and a 1dp divider in the
            // border color. Without it, the card ends at the chart.
            chartBottomContent?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(1.dp)
                        .background(chartStyle.borderColor)
                )
                it()
            }
        }
    }
}

/**
 * Runs java.text.Bidi with a default left-to-right base. The result is true only when the whole
 * string resolves as right-to-left, so text that mixes directions returns false.
 */
private fun String.isTextRTL(): Boolean {
    return Bidi(this, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).isRightToLeft
}

/**
 * The preview shows a plain two-series comparison above a trend chart built from sample data,
 * using the same style for both.
 */
@Preview(showBackground = true, widthDp = 500)
@Composable
private fun CompareChartPreview() {
    val primaryVar = Color(0xffAFAFAF)
    val grey1 = Color(0xff4B4B4B)
    val background1 = Color(0xffFAFAFA)
    val warm = Color(0xffFF9600)
    val blue = Color(0xff00429E)

    val style = ChartStyle(
        backgroundColor = background1,
        shape = RoundedCornerShape(10.dp),
        mainTitleStyle = TextStyle(),
        secondaryTitleStyle = TextStyle(),
        xAxisDrawerColor = warm,
        yAxisDrawerColor = primaryVar,
        borderColor = grey1
    )

    Column(modifier = Modifier
        .fillMaxSize()
        .background(background1)) {
        CompareChart(
            data = SampleData.chartData,
            names = listOf(
                stringResource(R.string.chart_sample_name_you) to 20,
                stringResource(R.string.chart_sample_name_mohammad) to 62
            ),
            colors = listOf(primaryVar, warm),
            chartStyle = style
        )
        // Here maxValue is 1000, so the reference line ends at 1000. The bottom content ignores
        // both xValue and xIndex and shows only a fixed text.
        TrendChart(
            data = SampleData.trendChartData,
            maxValue = 1000f,
            name = stringResource(R.string.chart_sample_name_you) to 550,
            colors = listOf(primaryVar, blue),
            chartStyle = style,
            chartBottomContent = { xValue, xIndex ->
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.chart_sample_content),
                        style = TextStyle(
                            color = grey1
                        )
                    )
                }
            },
        )
    }

}
