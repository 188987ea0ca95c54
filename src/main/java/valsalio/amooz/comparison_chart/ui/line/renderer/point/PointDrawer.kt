package valsalio.amooz.comparison_chart.ui.line.renderer.point

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Marks a point of a line. */
interface PointDrawer {
    fun drawPoint(drawScope: DrawScope, canvas: Canvas, pointLocation: Offset)
}

/** A filled circle [diameter] wide in [color], centered on the point. */
data class FilledCircularPointDrawer(
    val diameter: Dp = 8.dp,
    val color: Color = Color.Blue,
) : PointDrawer {
    private val paint = Paint().apply {
        color = this@FilledCircularPointDrawer.color
        isAntiAlias = true
    }

    override fun drawPoint(drawScope: DrawScope, canvas: Canvas, pointLocation: Offset) {
        val radius = with(drawScope) { diameter.toPx() / 2 }
        canvas.drawCircle(pointLocation, radius, paint)
    }
}
