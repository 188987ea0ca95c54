/*
 * Bundles the background, border and axis colors, the outline shape and two title text styles for
 * drawing a chart into one value, changeable field by field through copy().
 */
package valsalio.amooz.comparison_chart.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

data class ChartStyle(
    val backgroundColor: Color,
    val shape: Shape,
    val mainTitleStyle: TextStyle,
    val secondaryTitleStyle: TextStyle,
    val borderColor: Color,
    val xAxisDrawerColor: Color,
    val yAxisDrawerColor: Color
)
