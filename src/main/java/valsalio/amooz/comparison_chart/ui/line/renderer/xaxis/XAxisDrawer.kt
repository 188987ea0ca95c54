package valsalio.amooz.comparison_chart.ui.line.renderer.xaxis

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

/** Draws the x axis: its line and a label under each point. */
interface XAxisDrawer {
    /** Height of the axis row in px. */
    fun requiredHeight(drawScope: DrawScope): Float

    fun drawAxisLine(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect)

    fun drawAxisLabels(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect, labels: List<String>)
}

/**
 * A line along the top of the axis row and the labels centered under their points, spread evenly
 * from the left to the right of the labels area. Empty labels leave their place blank.
 */
class SimpleXAxisDrawer(
    private val textSize: TextUnit = 12.sp,
    private val color: Color = Color.Black,
    private val typeface: Typeface? = null,
    private val axisLineThickness: Dp = 1.dp,
    private val axisLineColor: Color = color,
) : XAxisDrawer {
    private val linePaint = Paint().apply {
        color = axisLineColor
        style = PaintingStyle.Stroke
        isAntiAlias = true
    }

    private val textPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        textAlign = android.graphics.Paint.Align.CENTER
        this.color = this@SimpleXAxisDrawer.color.toArgb()
        typeface?.let { this.typeface = it }
    }

    override fun requiredHeight(drawScope: DrawScope): Float = with(drawScope) {
        (3f / 2f) * (textSize.toPx() + axisLineThickness.toPx())
    }

    override fun drawAxisLine(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect) {
        with(drawScope) {
            linePaint.strokeWidth = axisLineThickness.toPx()
            val y = drawableArea.top + axisLineThickness.toPx() / 2
            canvas.drawLine(Offset(drawableArea.left, y), Offset(drawableArea.right, y), linePaint)
        }
    }

    override fun drawAxisLabels(drawScope: DrawScope, canvas: Canvas, drawableArea: Rect, labels: List<String>) {
        with(drawScope) {
            textPaint.textSize = textSize.toPx()
            val step = if (labels.size > 1) drawableArea.width / (labels.size - 1) else 0f
            val baseline = drawableArea.bottom - (drawableArea.height - textSize.toPx()) / 2
            labels.forEachIndexed { index, label ->
                if (label.isEmpty()) return@forEachIndexed
                val x = if (labels.size > 1) drawableArea.left + step * index else drawableArea.center.x
                canvas.nativeCanvas.drawText(label, x, baseline, textPaint)
            }
        }
    }
}
