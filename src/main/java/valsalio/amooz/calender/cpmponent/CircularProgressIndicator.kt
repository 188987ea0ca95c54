/*
 * Draws a circular progress ring as one stroked arc on a Canvas, starting at the top and sweeping
 * clockwise in proportion to progress. The arc's box is shrunk by the stroke width and shifted by
 * half of it, so the stroke stays inside the canvas.
 */
package valsalio.amooz.calender.cpmponent

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    strokeWidth: Dp = 3.dp,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // Progress maps linearly to degrees: 0.25 gives a 90 degree sweep, from the top round to the
    // three o'clock position.
    val sweepAngle = 360 * progress

    Canvas(modifier = modifier) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = strokeCap)
        // A 48px canvas with a 3px stroke gives a 45px box placed at (1.5, 1.5).
        val arcSize = Size(
            width = size.width - strokeWidth.toPx(),
            height = size.height - strokeWidth.toPx()
        )
        drawArc(
            color = color,
            startAngle = 270f, // Start at the top
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(strokeWidth.toPx() / 2, strokeWidth.toPx() / 2),
            size = arcSize,
            style = stroke
        )
    }
}
