package valsalio.amooz.comparison_chart.ui.line.renderer.yaxis

import android.graphics.Typeface
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/** Draws the y axis: its line and the value labels. */
interface YAxisDrawer {
    /** Width of the label column in px, for labels as wide as [labels]. */
    fun calculateAxisLabelsWidth(drawScope: DrawScope, labels: List<String>): Float

    fun drawAxisLine(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect)

    /** Draws the labels from [minValue] (bottom) to [maxValue] (top); returns each label's y. */
    fun drawAxisLabels(
        drawScope: DrawScope,
        canvas: Canvas,
        drawableArea: Rect,
        minValue: Float,
        maxValue: Float,
    ): List<Float>
}

/**
 * [labelCount] whole-number labels (3 if null) evenly spaced from the bottom to the top of the
 * axis, right-aligned in the label column. The axis line is drawn only if [axisLineThickness] is
 * more than zero.
 */
class SimpleYAxisDrawer(
    private val textSize: TextUnit = 12.sp,
    private val color: Color = Color.Black,
    private val labelCount: Int? = null,
    private val typeface: Typeface? = null,
    private val axisLineThickness: Dp = 0.dp,
    private val axisLineColor: Color = color,
) : YAxisDrawer {
    private val linePaint = Paint().apply {
        color = axisLineColor
        style = PaintingStyle.Stroke
        isAntiAlias = true
    }

    private val textPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        textAlign = android.graphics.Paint.Align.RIGHT
        this.color = this@SimpleYAxisDrawer.color.toArgb()
        typeface?.let { this.typeface = it }
    }

    override fun calculateAxisLabelsWidth(drawScope: DrawScope, labels: List<String>): Float = with(drawScope) {
        textPaint.textSize = textSize.toPx()
        val widest = labels.maxOfOrNull { textPaint.measureText(it) } ?: 0f
        widest + LabelGap.toPx() * 2
    }

    override fun drawAxisLine(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect) {
        if (axisLineThickness <= 0.dp) return
        with(drawScope) {
            linePaint.strokeWidth = axisLineThickness.toPx()
            val x = drawableArea.right - axisLineThickness.toPx() / 2
            canvas.drawLine(Offset(x, drawableArea.top), Offset(x, drawableArea.bottom), linePaint)
        }
    }

    override fun drawAxisLabels(
        drawScope: DrawScope,
        canvas: Canvas,
        drawableArea: Rect,
        minValue: Float,
        maxValue: Float,
    ): List<Float> = with(drawScope) {
        textPaint.textSize = textSize.toPx()
        val count = (labelCount ?: 3).coerceAtLeast(2)
        val halfText = textSize.toPx() / 2
        // Labels keep half a text height clear of the top and bottom edges.
        val top = drawableArea.top + halfText
        val bottom = drawableArea.bottom - halfText
        List(count) { i ->
            val fraction = i.toFloat() / (count - 1)
            val value = minValue + (maxValue - minValue) * fraction
            val y = bottom - (bottom - top) * fraction
            canvas.nativeCanvas.drawText(
                value.roundToInt().toString(),
                drawableArea.right - LabelGap.toPx(),
                y + halfText * 0.7f,
                textPaint,
            )
            y
        }
    }

    private companion object {
        val LabelGap = 4.dp
    }
}
