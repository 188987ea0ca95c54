package valsalio.amooz.comparison_chart.ui.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws the path of a line (or of the dividers) onto the chart's canvas. */
interface LineDrawer {
    fun drawLine(drawScope: DrawScope, canvas: Canvas, lineLocation: Path)
}

/** A plain stroke [thickness] wide in [color]. */
data class SolidLineDrawer(
    val thickness: Dp = 3.dp,
    val color: Color = Color.Cyan,
) : LineDrawer {
    private val paint = Paint().apply {
        color = this@SolidLineDrawer.color
        style = PaintingStyle.Stroke
        strokeCap = StrokeCap.Round
        strokeJoin = StrokeJoin.Round
        isAntiAlias = true
    }

    override fun drawLine(drawScope: DrawScope, canvas: Canvas, lineLocation: Path) {
        paint.strokeWidth = with(drawScope) { thickness.toPx() }
        canvas.drawPath(lineLocation, paint)
    }
}
